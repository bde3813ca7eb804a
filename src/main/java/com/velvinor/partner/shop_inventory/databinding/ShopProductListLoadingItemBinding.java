package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the loading placeholder row. It has no child views, so only the root is held.
 */
public final class ShopProductListLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShopProductListLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
