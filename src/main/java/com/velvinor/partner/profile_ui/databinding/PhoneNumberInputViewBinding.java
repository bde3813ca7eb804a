package com.velvinor.partner.profile_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the phone number input. The prefix and the number each have their own background and hint
 * view. phoneNumberStroke is kept apart from phoneNumberBackground, so the stroke can change
 * without touching the fill.
 */
public final class PhoneNumberInputViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextInputEditText phoneNumber;

    @NonNull
    public final View phoneNumberBackground;

    @NonNull
    public final AppCompatImageView phoneNumberClear;

    @NonNull
    public final TextView phoneNumberHint;

    @NonNull
    public final View phoneNumberStroke;

    @NonNull
    public final View prefixBackground;

    @NonNull
    public final TextView prefixHint;

    @NonNull
    public final TextView validationHint;

    /**
     * Arguments are positional and several share the View or TextView type. Swapping two still
     * compiles but binds the wrong views.
     */
    public PhoneNumberInputViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull TextInputEditText phoneNumber, @NonNull View phoneNumberBackground,
            @NonNull AppCompatImageView phoneNumberClear,
            @NonNull TextView phoneNumberHint, @NonNull View phoneNumberStroke,
            @NonNull TextView phoneNumberTitlePrefix,
            @NonNull View prefixBackground,
            @NonNull TextView prefixHint, @NonNull TextView validationHint) {
        this.rootView = rootView;
        this.phoneNumber = phoneNumber;
        this.phoneNumberBackground = phoneNumberBackground;
        this.phoneNumberClear = phoneNumberClear;
        this.phoneNumberHint = phoneNumberHint;
        this.phoneNumberStroke = phoneNumberStroke;
        this.prefixBackground = prefixBackground;
        this.prefixHint = prefixHint;
        this.validationHint = validationHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
