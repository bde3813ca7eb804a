/*
 * Binds the order_status_view layout, a ConstraintLayout holding a title text and four
 * OrderStatusItemView children, to typed fields. FragmentOrderDetailsBinding.bind calls this bind
 * on its orderStatus child, so the ids checked here must be present in that nested block too. bind
 * looks up five ids in order and throws a NullPointerException naming the first one missing.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.feature_order.ui.OrderStatusItemView;

public final class OrderStatusViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The four fields share the OrderStatusItemView type and differ only by the id they were found
   * under: statusOrderChallan, statusOrderConfirmed, statusOrderPlaced and statusOrderShipped.
   */
  public final OrderStatusItemView statusOrderChallan;

  public final OrderStatusItemView statusOrderConfirmed;

  public final OrderStatusItemView statusOrderPlaced;

  public final OrderStatusItemView statusOrderShipped;

  /**
   * titleText is received because bind requires it, but it is not stored as a field.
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

  @NonNull
  public static OrderStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrderStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is challan, confirmed, placed, shipped, then titleText. A missing titleText is
    // reported only after the four status items are found.
    missingId: {
      id = R.id.statusOrderChallan;
      OrderStatusItemView statusOrderChallan = rootView.findViewById(id);
      if (statusOrderChallan == null) {
        break missingId;
      }
      id = R.id.statusOrderConfirmed;
      OrderStatusItemView statusOrderConfirmed = rootView.findViewById(id);
      if (statusOrderConfirmed == null) {
        break missingId;
      }
      id = R.id.statusOrderPlaced;
      OrderStatusItemView statusOrderPlaced = rootView.findViewById(id);
      if (statusOrderPlaced == null) {
        break missingId;
      }
      id = R.id.statusOrderShipped;
      OrderStatusItemView statusOrderShipped = rootView.findViewById(id);
      if (statusOrderShipped == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // The argument order matches the constructor, so each found view lands in the field named
      // after its id.
      return new OrderStatusViewBinding((ConstraintLayout) rootView, statusOrderChallan, statusOrderConfirmed, statusOrderPlaced, statusOrderShipped, titleText);
    }
    // When this bind is called from FragmentOrderDetailsBinding, this exception propagates from
    // there with the nested id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
