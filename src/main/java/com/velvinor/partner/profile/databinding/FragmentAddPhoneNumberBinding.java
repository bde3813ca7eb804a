package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.PhoneNumberInputView;

/**
 * Add-number screen. The root is a fading-edge scroll view, and the progress indicator, next
 * button and number input are separate fields.
 */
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
     * Several arguments share the TextView type, so the order must follow the declared parameters
     * exactly.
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
}
