/*
 * Wraps the "all brands" chip layout, whose root is itself a BrandChip, so there are no children
 * to look up. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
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

  @NonNull
  public static ProductListAllBrandsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListAllBrandsChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes the layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_list_all_brands_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListAllBrandsChipBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" when called with null, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a BrandChip throws ClassCastException here.
    return new ProductListAllBrandsChipBinding((BrandChip) rootView);
  }
}
