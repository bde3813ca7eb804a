package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class HomeRecommendedProductsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * emptyViewFallback is required but not stored, so only the product list and the retry button
   * are reachable through this binding.
   */
  public HomeRecommendedProductsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull MaterialButton retryButton,
      @NonNull TextView emptyViewFallback) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
