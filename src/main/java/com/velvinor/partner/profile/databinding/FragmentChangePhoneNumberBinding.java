package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.profile_ui.OtpInputView;
import com.velvinor.partner.profile_ui.PhoneNumberInputView;

/**
 * Change-number form with OTP entry, number input, a linear progress bar and a save button under a
 * ConstraintLayout root.
 */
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
     * Arguments are positional, and several share a type (TextView, ConstraintLayout), so a swap
     * compiles without error.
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

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
