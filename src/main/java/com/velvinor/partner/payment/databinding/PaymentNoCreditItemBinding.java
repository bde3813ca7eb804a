package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * No-credit row binding exposing remainingBalance and its root. noCreditInfo and remainingBalance
 * are both AppCompatTextView, so their constructor order must hold.
 */
public final class PaymentNoCreditItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView remainingBalance;

  public PaymentNoCreditItemBinding(@NonNull ConstraintLayout rootView, View field,
      @NonNull MaterialCardView noCredit, @NonNull AppCompatTextView noCreditInfo,
      @NonNull MaterialRadioButton radioButton, @NonNull AppCompatTextView remainingBalance) {
    this.rootView = rootView;
    this.remainingBalance = remainingBalance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
