package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the loading row; only its ConstraintLayout root is referenced.
 */
public final class OrderSummaryLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OrderSummaryLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
