/*
 * Binds a ConstraintLayout-rooted view tree that shows an order date and an order id, exposing
 * those two TextViews. inflate creates the tree from its layout and hands it to bind. bind
 * requires four child ids, checked in the order date, date head, id, id head, and throws
 * NullPointerException naming the first one that is absent.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static OrdersDateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersDateItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so parent only
    // supplies layout params unless attaching.
    View root = inflater.inflate(R.layout.orders_date_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrdersDateItemViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if order_date is present but order_date_head is not, the block breaks with id
    // set to order_date_head and the error names that view.
    missingId: {
      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }
      id = R.id.order_date_head;
      TextView orderDateLabel = rootView.findViewById(id);
      if (orderDateLabel == null) {
        break missingId;
      }
      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }
      id = R.id.order_id_head;
      TextView orderIdLabel = rootView.findViewById(id);
      if (orderIdLabel == null) {
        break missingId;
      }
      return new OrdersDateItemViewBinding((ConstraintLayout) rootView, orderDate, orderDateLabel, orderId, orderIdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
