package com.velvinor.partner.profile_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the four-digit code entry. Fields are listed alphabetically, not in entry order; the entry
 * order is digitOne, digitTwo, digitThree, digitFour.
 */
public final class OtpInputViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextInputEditText digitFour;

    @NonNull
    public final TextInputEditText digitOne;

    @NonNull
    public final TextInputEditText digitThree;

    @NonNull
    public final TextInputEditText digitTwo;

    @NonNull
    public final TextView error;

    @NonNull
    public final TextView notReceiveHint;

    @NonNull
    public final MaterialButton requestOtpButton;

    public OtpInputViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull TextInputEditText digitFour, @NonNull TextInputEditText digitOne,
            @NonNull TextInputEditText digitThree, @NonNull TextInputEditText digitTwo,
            @NonNull TextView error, @NonNull Barrier linkBarrier,
            @NonNull TextView textLabel,
            @NonNull MaterialButton requestOtpButton) {
        this.rootView = rootView;
        this.digitFour = digitFour;
        this.digitOne = digitOne;
        this.digitThree = digitThree;
        this.digitTwo = digitTwo;
        this.error = error;
        // notReceiveHint is filled from the textLabel argument. The names differ, so match by
        // position when calling the constructor.
        this.notReceiveHint = textLabel;
        this.requestOtpButton = requestOtpButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
