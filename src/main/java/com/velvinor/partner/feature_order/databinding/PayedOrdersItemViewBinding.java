package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row for one paid order, exposing amount, date, payment number and type, status, transaction id
 * and vpa. getRoot returns the ConstraintLayout handed to the constructor.
 */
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
}
