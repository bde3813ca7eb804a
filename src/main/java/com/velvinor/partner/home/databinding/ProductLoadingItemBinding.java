package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.ShimmerView;

/**
 * Binding whose root is a MaterialCardView. getRoot returns that same card, typed as a plain View,
 * for callers that attach it.
 */
public final class ProductLoadingItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ProductLoadingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShimmerView productTitleLoading, @NonNull ShimmerView productStatusLoading,
      @NonNull ShimmerView productImageLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
