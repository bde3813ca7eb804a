package com.velvinor.partner.profile_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the password field. Its background, clear icon, hint and error text are separate views, so
 * each can be styled or hidden without touching the input.
 */
public final class PasswordInputViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final TextView errorHint;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView passwordInputHint;

    public PasswordInputViewBinding(@NonNull View rootView, @NonNull View backgroundView,
            @NonNull AppCompatImageView clearIcon, @NonNull TextView errorHint,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextView passwordInputHint) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.clearIcon = clearIcon;
        this.errorHint = errorHint;
        this.passwordInput = passwordInput;
        this.passwordInputHint = passwordInputHint;
    }

    /**
     * Returns the plain View root, not a typed layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
