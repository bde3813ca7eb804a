package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the order date row. Callers fill orderDate and orderId, and getRoot returns the
 * ConstraintLayout given to the constructor.
 */
public final class OrdersDateItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  public OrdersDateItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDate, @NonNull TextView orderDateLabel, @NonNull TextView orderId,
      @NonNull TextView orderIdLabel) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.orderId = orderId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
