package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.profile_ui.OtpInputView;

/**
 * Change-password form with new and confirm fields and their layouts, an OTP input, a progress bar
 * and a save button.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextInputEditText confirmPassword;

    @androidx.annotation.NonNull
    public final TextInputLayout confirmPasswordLayout;

    @androidx.annotation.NonNull
    public final TextInputEditText newPassword;

    @androidx.annotation.NonNull
    public final TextInputLayout newPasswordLayout;

    @androidx.annotation.NonNull
    public final OtpInputView otpInput;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton savePasswordButton;

    /**
     * newPassword and confirmPassword share a type, as do their layouts. A swapped argument
     * compiles but binds each field to the other's view.
     */
    public FragmentChangePasswordBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextInputEditText confirmPassword,
            @androidx.annotation.NonNull TextInputLayout confirmPasswordLayout,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ConstraintLayout contentView,
            @androidx.annotation.NonNull TextView info,
            @androidx.annotation.NonNull TextInputEditText newPassword,
            @androidx.annotation.NonNull TextInputLayout newPasswordLayout,
            @androidx.annotation.NonNull TextView subtitle, @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull OtpInputView otpInput,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton savePasswordButton) {
        this.rootView = rootView;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.otpInput = otpInput;
        this.progress = progress;
        this.savePasswordButton = savePasswordButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
