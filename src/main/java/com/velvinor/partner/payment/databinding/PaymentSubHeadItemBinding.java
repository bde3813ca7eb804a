package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView. rootView and orderValue share that type, so argument order
 * matters.
 */
public final class PaymentSubHeadItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PaymentSubHeadItemBinding(@NonNull TextView rootView, @NonNull TextView orderValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
