package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.loyalty_discount_ui.databinding.SavedAmountLayoutBinding;

/**
 * Binding for the order summary screen; discountBanner is a nested binding from the loyalty
 * discount package, not a View.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final SavedAmountLayoutBinding discountBanner;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkoutButton, @NonNull SavedAmountLayoutBinding discountBanner,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.discountBanner = discountBanner;
    // The progressBar argument is stored under the field name progress.
    this.progress = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
