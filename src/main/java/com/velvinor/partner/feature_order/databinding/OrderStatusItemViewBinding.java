package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Typed holder for one order status step: a title, a quantity text, a status mark and bar, and a
 * view challan button.
 */
public final class OrderStatusItemViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView quantityText;

  public final View statusBar;

  public final AppCompatImageView statusMark;

  public final AppCompatTextView titleStatus;

  public final MaterialButton viewChallan;

  /**
   * barrier is not kept as a field, so it is reachable only through rootView.
   */
  public OrderStatusItemViewBinding(ConstraintLayout rootView, Barrier barrier,
      AppCompatTextView quantityText, View statusBar,
      AppCompatImageView statusMark, AppCompatTextView titleStatus,
      MaterialButton viewChallan) {
    this.rootView = rootView;
    this.quantityText = quantityText;
    this.statusBar = statusBar;
    this.statusMark = statusMark;
    this.titleStatus = titleStatus;
    this.viewChallan = viewChallan;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
