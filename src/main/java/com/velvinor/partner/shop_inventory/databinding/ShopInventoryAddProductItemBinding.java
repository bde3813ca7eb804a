package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * addProductButton is a FrameLayout rather than a Button, so click listeners go on that container.
 */
public final class ShopInventoryAddProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addProductButton;

  public ShopInventoryAddProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addProductButton) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
