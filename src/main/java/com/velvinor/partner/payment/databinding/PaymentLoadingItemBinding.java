package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Loading row binding that holds just its root ConstraintLayout and returns it unchanged.
 */
public final class PaymentLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PaymentLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
