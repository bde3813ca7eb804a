package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.OtpInputView;

/**
 * Binding for the OTP step, rooted in a scroll view. phoneNumber is a TextView, so it only
 * displays a value and takes no input.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeNestedScrollView rootView;

  @NonNull
  public final CircularProgressIndicator buttonProgress;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final OtpInputView otpInput;

  @NonNull
  public final MaterialButton passwordButton;

  @NonNull
  public final TextView phoneNumber;

  /**
   * nextButton and passwordButton are both MaterialButtons. Their positions must match, because a
   * swap compiles and binds the wrong click target.
   */
  public FragmentOtpBinding(@NonNull FadingEdgeNestedScrollView rootView,
      @NonNull CircularProgressIndicator buttonProgress, @NonNull MaterialButton nextButton,
      @NonNull OtpInputView otpInput, @NonNull MaterialButton passwordButton,
      @NonNull TextView phoneNumber, @NonNull TextView otpHeading) {
    this.rootView = rootView;
    this.buttonProgress = buttonProgress;
    this.nextButton = nextButton;
    this.otpInput = otpInput;
    this.passwordButton = passwordButton;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
