package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.shop_inventory.ui.BrandChip;

/**
 * The root is itself a BrandChip, so it is the only view reference.
 */
public final class ProductListAllBrandsChipBinding implements ViewBinding {
  @NonNull
  public final BrandChip rootView;

  public ProductListAllBrandsChipBinding(@NonNull BrandChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
