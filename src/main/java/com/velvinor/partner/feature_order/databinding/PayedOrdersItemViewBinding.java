/*
 * Binds a row with a ConstraintLayout root, exposing seven value TextViews: amount, date, payment
 * number, payment type, status, transaction id and vpa. inflate builds the tree and delegates to
 * bind. bind requires fifteen child ids, including six label TextViews and two Barrier views, and
 * throws NullPointerException naming the first absent one.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayedOrdersItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txnId;

  @NonNull
  public final TextView vpa;

  /**
   * Argument order matches bind's lookup order, so adding a view to the layout means inserting it
   * at the same position here and in the call from bind.
   */
  public PayedOrdersItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier leftBarrier, @NonNull TextView orderAmount, @NonNull TextView orderDate,
      @NonNull TextView orderDateLabel, @NonNull TextView paymentNumber,
      @NonNull TextView paymentNumberLabel, @NonNull TextView paymentType,
      @NonNull TextView paymentTypeLabel, @NonNull TextView status, @NonNull TextView statusLabel,
      @NonNull TextView txnId, @NonNull TextView txnIdLabel, @NonNull TextView vpa,
      @NonNull Barrier vpaBarrier, @NonNull TextView vpaLabel) {
    this.rootView = rootView;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.paymentNumber = paymentNumber;
    this.paymentType = paymentType;
    this.status = status;
    this.txnId = txnId;
    this.vpa = vpa;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayedOrdersItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayedOrdersItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it;
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.payed_orders_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static PayedOrdersItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom, so if both orderDate and vpa are absent the message names
    // orderDate, the earlier one.
    missingId: {
      // Barrier views are checked like any other child, so removing either from the layout makes
      // bind throw.
      id = R.id.leftBarrier;
      Barrier leftBarrier = rootView.findViewById(id);
      if (leftBarrier == null) {
        break missingId;
      }
      // orderAmount is the one value view with no label id among these checks.
      id = R.id.orderAmount;
      TextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }
      id = R.id.orderDate;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }
      id = R.id.orderDateLabel;
      TextView orderDateLabel = rootView.findViewById(id);
      if (orderDateLabel == null) {
        break missingId;
      }
      id = R.id.paymentNumber;
      TextView paymentNumber = rootView.findViewById(id);
      if (paymentNumber == null) {
        break missingId;
      }
      id = R.id.paymentNumberLabel;
      TextView paymentNumberLabel = rootView.findViewById(id);
      if (paymentNumberLabel == null) {
        break missingId;
      }
      id = R.id.paymentType;
      TextView paymentType = rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }
      id = R.id.paymentTypeLabel;
      TextView paymentTypeLabel = rootView.findViewById(id);
      if (paymentTypeLabel == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }
      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }
      id = R.id.txnId;
      TextView txnId = rootView.findViewById(id);
      if (txnId == null) {
        break missingId;
      }
      id = R.id.txnIdLabel;
      TextView txnIdLabel = rootView.findViewById(id);
      if (txnIdLabel == null) {
        break missingId;
      }
      id = R.id.vpa;
      TextView vpa = rootView.findViewById(id);
      if (vpa == null) {
        break missingId;
      }
      id = R.id.vpaBarrier;
      Barrier vpaBarrier = rootView.findViewById(id);
      if (vpaBarrier == null) {
        break missingId;
      }
      id = R.id.vpaLabel;
      TextView vpaLabel = rootView.findViewById(id);
      if (vpaLabel == null) {
        break missingId;
      }
      // ClassCastException results if the root is not a ConstraintLayout.
      return new PayedOrdersItemViewBinding((ConstraintLayout) rootView, leftBarrier, orderAmount, orderDate, orderDateLabel, paymentNumber, paymentNumberLabel, paymentType, paymentTypeLabel, status, statusLabel, txnId, txnIdLabel, vpa, vpaBarrier, vpaLabel);
    }
    // id still holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
