package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.feature_order.ui.OrderStatusItemView;

/**
 * Typed holder for the order status block, with four OrderStatusItemView steps: placed, confirmed,
 * challan and shipped.
 */
public final class OrderStatusViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final OrderStatusItemView statusOrderChallan;

  public final OrderStatusItemView statusOrderConfirmed;

  public final OrderStatusItemView statusOrderPlaced;

  public final OrderStatusItemView statusOrderShipped;

  /**
   * titleText is not kept as a field, so it is reachable only through rootView.
   */
  public OrderStatusViewBinding(ConstraintLayout rootView,
      OrderStatusItemView statusOrderChallan,
      OrderStatusItemView statusOrderConfirmed,
      OrderStatusItemView statusOrderPlaced,
      OrderStatusItemView statusOrderShipped, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.statusOrderChallan = statusOrderChallan;
    this.statusOrderConfirmed = statusOrderConfirmed;
    this.statusOrderPlaced = statusOrderPlaced;
    this.statusOrderShipped = statusOrderShipped;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
