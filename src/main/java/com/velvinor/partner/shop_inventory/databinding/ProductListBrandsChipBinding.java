/*
 * Wraps the brands chip layout, whose root is a BrandChip with no child lookups. inflate creates
 * the view, and bind checks it for null and casts it.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.shop_inventory.ui.BrandChip;

public final class ProductListBrandsChipBinding implements ViewBinding {
  @NonNull
  public final BrandChip rootView;

  public ProductListBrandsChipBinding(@NonNull BrandChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrandChip getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBrandsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBrandsChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent contributes layout params only; the chip is added to it when attachToParent is true,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.product_list_brands_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBrandsChipBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException carrying the message "rootView" before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a BrandChip.
    return new ProductListBrandsChipBinding((BrandChip) rootView);
  }
}
