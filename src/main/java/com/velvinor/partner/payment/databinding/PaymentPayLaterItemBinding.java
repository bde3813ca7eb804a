package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Pay-later row binding exposing only button and its root. The two TextView arguments share a
 * type, so their order must follow the signature.
 */
public final class PaymentPayLaterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  public PaymentPayLaterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, TextView riskyCipCheckoutTc,
      @NonNull TextView tradeCreditTcLink) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
