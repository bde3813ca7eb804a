package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentOrderAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * amount and separator are both TextView. Passing them swapped compiles but makes amount point
   * at the separator view.
   */
  public PaymentOrderAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, TextView separator) {
    this.rootView = rootView;
    this.amount = amount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
