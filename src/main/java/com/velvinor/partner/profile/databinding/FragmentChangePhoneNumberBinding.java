/*
 * Binding for fragment_change_phone_number, a ConstraintLayout screen that pairs a phone number
 * input with an OTP input, a linear progress bar and a save button. These sit inside a scroll
 * container with info and subtitle text. bind resolves eight children in a fixed order and returns
 * a binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id. getRoot is narrowed to ConstraintLayout, so callers get the typed root without a
 * cast.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.profile_ui.OtpInputView;
import com.velvinor.partner.profile_ui.PhoneNumberInputView;

public final class FragmentChangePhoneNumberBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final OtpInputView otpInput;

    @androidx.annotation.NonNull
    public final PhoneNumberInputView phoneNumberLayout;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton savePhoneNumber;

    /**
     * Arguments follow bind's lookup order: content, contentView, info and subtitle first, then
     * otpInput, phoneNumberLayout, progress and savePhoneNumber.
     */
    public FragmentChangePhoneNumberBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ConstraintLayout contentView,
            @androidx.annotation.NonNull TextView info,
            @androidx.annotation.NonNull TextView subtitle,
            @androidx.annotation.NonNull OtpInputView otpInput,
            @androidx.annotation.NonNull PhoneNumberInputView phoneNumberLayout,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton savePhoneNumber) {
        this.rootView = rootView;
        this.otpInput = otpInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.progress = progress;
        this.savePhoneNumber = savePhoneNumber;
    }

    /**
     * Covariant return: the override returns ConstraintLayout, which still satisfies the View
     * return type that ViewBinding declares.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentChangePhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the returned tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentChangePhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment follows the flag below, and the flag
        // set with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_change_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentChangePhoneNumberBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Each id is saved before its lookup so that the code after the block can name the
            // view that was absent; a missing content view is reported before any other.
            id = R.id.content;
            NestedScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.otpInput;
            // otpInput must be an OtpInputView; a view of another class under this id throws
            // ClassCastException instead of the missing-view error.
            OtpInputView otpInput = rootView.findViewById(id);
            if (otpInput == null) {
                break missingId;
            }
            id = R.id.phoneNumberLayout;
            // The same type rule applies here: the view must be a PhoneNumberInputView or a
            // subclass.
            PhoneNumberInputView phoneNumberLayout = rootView.findViewById(id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.savePhoneNumber;
            MaterialButton savePhoneNumber = rootView.findViewById(id);
            if (savePhoneNumber == null) {
                break missingId;
            }
            // The root is cast only after all eight children are found, so a wrong root type shows
            // up here as a ClassCastException.
            return new FragmentChangePhoneNumberBinding((ConstraintLayout) rootView, content, contentView, info, subtitle, otpInput, phoneNumberLayout, progress, savePhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
