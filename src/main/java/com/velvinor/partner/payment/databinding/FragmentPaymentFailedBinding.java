package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the payment-failed screen. Both exposed buttons are MaterialButton, so swapping them in
 * the constructor compiles but wires each action to the other button.
 */
public final class FragmentPaymentFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton contactUsButton;

  @NonNull
  public final MaterialButton payLaterButton;

  public FragmentPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton contactUsButton, AppCompatImageView icon, TextView message,
      TextView title, @NonNull MaterialButton payLaterButton) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.payLaterButton = payLaterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
