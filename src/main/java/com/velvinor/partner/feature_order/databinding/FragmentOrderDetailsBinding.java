package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.order_feedback.OrderCancelBottomSheet;

/**
 * Typed holder for the order details screen: header views, the cancel button and bottom sheet, and
 * the nested order status block.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final OrderCancelBottomSheet cancelOrder;

  public final TextView company;

  public final RoundedCornerImageView image;

  public final TextView name;

  public final TextView orderDate;

  public final TextView orderIdHead;

  /**
   * A nested binding for an included layout. Its own rootView sits inside this hierarchy, and its
   * step views are reached through it.
   */
  public final OrderStatusViewBinding orderStatus;

  public final TextView sku;

  public final MaterialToolbar toolbar;

  /**
   * errorStub, progressBar, scrollHolder, imageShadow and headBarrier are not kept as fields. They
   * are reachable only through rootView.
   */
  public FragmentOrderDetailsBinding(ConstraintLayout rootView,
      MaterialButton cancelButton, OrderCancelBottomSheet cancelOrder,
      TextView company, ErrorLayoutViewStub errorStub,
      Barrier headBarrier, RoundedCornerImageView image,
      View imageShadow, TextView name, NestedScrollView scrollHolder,
      TextView orderDate, TextView orderIdHead,
      OrderStatusViewBinding orderStatus, CircularProgressIndicator progressBar,
      TextView sku, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelOrder = cancelOrder;
    this.company = company;
    this.image = image;
    this.name = name;
    this.orderDate = orderDate;
    this.orderIdHead = orderIdHead;
    this.orderStatus = orderStatus;
    this.sku = sku;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
