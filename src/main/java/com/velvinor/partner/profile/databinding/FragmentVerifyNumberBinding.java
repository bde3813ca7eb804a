/*
 * Wraps the fragment_verify_number layout in an object whose fields reach its button, progress
 * indicator, code input and phone number text. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind checks five child ids in order and
 * throws on the first missing one, naming it. When all five are found, it casts the root to
 * FadingEdgeNestedScrollView and builds the binding.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.OtpInputView;

public final class FragmentVerifyNumberBinding implements ViewBinding {
    @NonNull
    public final FadingEdgeNestedScrollView rootView;

    @NonNull
    public final CircularProgressIndicator buttonProgress;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final OtpInputView otpInput;

    @NonNull
    public final TextView phoneNumber;

    /**
     * title is required by bind and passed in here, but no field stores it, so only four child
     * views are reachable from the binding.
     */
    public FragmentVerifyNumberBinding(@NonNull FadingEdgeNestedScrollView rootView,
            @NonNull CircularProgressIndicator buttonProgress,
            @NonNull MaterialButton nextButton, @NonNull OtpInputView otpInput,
            @NonNull TextView phoneNumber, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonProgress = buttonProgress;
        this.nextButton = nextButton;
        this.otpInput = otpInput;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentVerifyNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentVerifyNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_verify_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentVerifyNumberBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.buttonProgress;
            CircularProgressIndicator buttonProgress = rootView.findViewById(id);
            if (buttonProgress == null) {
                break missingId;
            }
            id = R.id.nextButton;
            MaterialButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.otpInput;
            OtpInputView otpInput = rootView.findViewById(id);
            if (otpInput == null) {
                break missingId;
            }
            id = R.id.phoneNumber;
            TextView phoneNumber = rootView.findViewById(id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // A layout whose root is not a FadingEdgeNestedScrollView throws ClassCastException
            // here even when every child was found.
            return new FragmentVerifyNumberBinding((FadingEdgeNestedScrollView) rootView, buttonProgress, nextButton, otpInput, phoneNumber, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
