/*
 * Binding for fragment_add_phone_number, whose root is a FadingEdgeNestedScrollView. The root
 * holds a title, a description, a phone number input, a next button and a circular progress
 * indicator for that button. bind resolves all five children in a fixed order before building the
 * binding, so a layout that only partly matches never yields one. The first id that cannot be
 * found is reported by resource name in a NullPointerException.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.PhoneNumberInputView;

public final class FragmentAddPhoneNumberBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FadingEdgeNestedScrollView rootView;

    @androidx.annotation.NonNull
    public final CircularProgressIndicator buttonProgress;

    @androidx.annotation.NonNull
    public final MaterialButton nextButton;

    @androidx.annotation.NonNull
    public final PhoneNumberInputView phoneNumberLayout;

    /**
     * Arguments arrive in the same order that bind looks the views up, which is alphabetical by
     * id.
     */
    public FragmentAddPhoneNumberBinding(
            @androidx.annotation.NonNull FadingEdgeNestedScrollView rootView,
            @androidx.annotation.NonNull CircularProgressIndicator buttonProgress,
            @androidx.annotation.NonNull TextView description,
            @androidx.annotation.NonNull MaterialButton nextButton,
            @androidx.annotation.NonNull PhoneNumberInputView phoneNumberLayout,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.buttonProgress = buttonProgress;
        this.nextButton = nextButton;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentAddPhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a free-standing view tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAddPhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the scroll view, not the parent, is
        // what gets bound. The flag then decides attachment, and true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_add_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentAddPhoneNumberBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical id order, and each one sets id first so that the failure
            // path names the first view that could not be found.
            id = R.id.buttonProgress;
            CircularProgressIndicator buttonProgress = rootView.findViewById(id);
            if (buttonProgress == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }
            id = R.id.nextButton;
            MaterialButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.phoneNumberLayout;
            // phoneNumberLayout must be a PhoneNumberInputView; a view of a different class under
            // this id throws ClassCastException instead of the missing-view error.
            PhoneNumberInputView phoneNumberLayout = rootView.findViewById(id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The root is cast last, so a layout whose top view is not a
            // FadingEdgeNestedScrollView fails only after all of its children were found.
            return new FragmentAddPhoneNumberBinding((FadingEdgeNestedScrollView) rootView, buttonProgress, description, nextButton, phoneNumberLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
