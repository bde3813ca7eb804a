package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept; getRoot returns the ConstraintLayout passed to the constructor.
 */
public final class OrdersPackageReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OrdersPackageReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View view) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
