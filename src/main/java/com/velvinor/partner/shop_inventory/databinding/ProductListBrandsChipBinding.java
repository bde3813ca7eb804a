package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.shop_inventory.ui.BrandChip;

/**
 * The root is a BrandChip with no child references, so callers use rootView directly.
 */
public final class ProductListBrandsChipBinding implements ViewBinding {
  @NonNull
  public final BrandChip rootView;

  public ProductListBrandsChipBinding(@NonNull BrandChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
