package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.checkout_ui.OrderProgressView;

/**
 * The root here is an OrderProgressView, not a ConstraintLayout, and getRoot returns that view
 * itself.
 */
public final class PaymentProgressItemBinding implements ViewBinding {
  @NonNull
  public final OrderProgressView rootView;

  public PaymentProgressItemBinding(@NonNull OrderProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
