package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Banner row binding. getRoot returns the ConstraintLayout given, the only view this class
 * exposes.
 */
public final class PaymentPelravexBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PaymentPelravexBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView link) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
