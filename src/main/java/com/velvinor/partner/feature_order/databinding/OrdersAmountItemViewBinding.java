/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes its order-amount TextView as a
 * field. Both inflate overloads end in bind, which looks up the two required child ids in order
 * and either builds the binding or throws.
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

  @NonNull
  public static OrdersAmountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersAmountItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached, and attaching happens through addView only on request, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.orders_amount_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrdersAmountItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first id whose view is absent, leaving that id in id for the
    // error message.
    missingId: {
      id = R.id.order_amount;
      TextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }
      id = R.id.order_amount_label;
      TextView orderAmountLable = rootView.findViewById(id);
      if (orderAmountLable == null) {
        break missingId;
      }
      return new OrdersAmountItemViewBinding((ConstraintLayout) rootView, orderAmount, orderAmountLable);
    }
    // getResourceName turns the int id into its resource name so the exception names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
