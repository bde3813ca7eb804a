package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one order amount row. getRoot returns the ConstraintLayout passed in, and callers
 * write the amount into orderAmount.
 */
public final class OrdersAmountItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAmount;

  public OrdersAmountItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAmount, @NonNull TextView orderAmountLable) {
    this.rootView = rootView;
    this.orderAmount = orderAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
