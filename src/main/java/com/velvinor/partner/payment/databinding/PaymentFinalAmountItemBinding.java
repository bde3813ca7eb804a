package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PaymentFinalAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView totalPrice;

  /**
   * amount, amountTitle, message, totalPriceLabel and totalPrice are all TextView, and the
   * compiler accepts any order. Arguments must follow this signature, or totalPrice binds the
   * wrong text.
   */
  public PaymentFinalAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView amountTitle, @NonNull View divider,
      @NonNull TextView message, @NonNull MaterialButton payButton,
      @NonNull TextView totalPriceLabel, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.message = message;
    this.payButton = payButton;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
