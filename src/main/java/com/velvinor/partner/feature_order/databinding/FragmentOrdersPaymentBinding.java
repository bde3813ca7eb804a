package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.lib_ui.view.FloatingBottomButton;

/**
 * Typed holder for the payments list: a RecyclerView, a linear progress indicator and a floating
 * payment button.
 */
public final class FragmentOrdersPaymentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView content;

  public final FloatingBottomButton paymentButton;

  public final LinearProgressIndicator progress;

  public FragmentOrdersPaymentBinding(ConstraintLayout rootView,
      RecyclerView content, FloatingBottomButton paymentButton,
      LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.content = content;
    this.paymentButton = paymentButton;
    this.progress = progress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
