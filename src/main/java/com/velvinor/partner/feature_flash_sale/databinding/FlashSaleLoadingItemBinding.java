package com.velvinor.partner.feature_flash_sale.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.ShimmerView;

/**
 * Binding for the loading placeholder item. getRoot returns the ConstraintLayout it was given,
 * unchanged.
 */
public final class FlashSaleLoadingItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FlashSaleLoadingItemBinding(ConstraintLayout rootView,
      ShimmerView productImage, ShimmerView productName,
      ShimmerView productPrice) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
