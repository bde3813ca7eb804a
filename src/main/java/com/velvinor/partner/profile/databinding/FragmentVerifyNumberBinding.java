package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.OtpInputView;

/**
 * Binds the number verification screen. Its root is a FadingEdgeNestedScrollView, so the whole
 * screen scrolls as one.
 */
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

    /**
     * The return type is plain View; read rootView directly when the scroll view type is needed.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
