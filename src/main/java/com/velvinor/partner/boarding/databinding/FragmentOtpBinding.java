/*
 * Binds the one-time code step under a FadingEdgeNestedScrollView root. It keeps the code input
 * view, the next button and its progress indicator, a password button, and the text view that
 * shows the phone number. bind checks six ids in order and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. The heading must be present for
 * bind to succeed but is not stored.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.OtpInputView;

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
   * otpHeading is the last parameter only because bind looks it up last; it is not stored.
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
  public FadingEdgeNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so a given parent only provides layout params; attaching
    // happens only when the flag is true.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // Order: button_progress, next_button, otp_input, password_button, phone_number, otp_heading.
    missingId: {
      id = R.id.button_progress;
      CircularProgressIndicator buttonProgress = rootView.findViewById(id);
      if (buttonProgress == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.otp_input;
      OtpInputView otpInput = rootView.findViewById(id);
      if (otpInput == null) {
        break missingId;
      }
      id = R.id.password_button;
      MaterialButton passwordButton = rootView.findViewById(id);
      if (passwordButton == null) {
        break missingId;
      }
      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.otp_heading;
      TextView otpHeading = rootView.findViewById(id);
      if (otpHeading == null) {
        break missingId;
      }
      // The cast needs the root of fragment_otp to be a FadingEdgeNestedScrollView.
      return new FragmentOtpBinding((FadingEdgeNestedScrollView) rootView, buttonProgress, nextButton, otpInput, passwordButton, phoneNumber, otpHeading);
    }
    // For example, if otp_input is absent, two lookups pass and id stays at R.id.otp_input, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
