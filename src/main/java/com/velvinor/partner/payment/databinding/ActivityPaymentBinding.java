package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the payment activity layout. getRoot returns the same ConstraintLayout given
 * to the constructor.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final MaterialToolbar toolbar;

  public ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView paymentNavHostFragment, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
