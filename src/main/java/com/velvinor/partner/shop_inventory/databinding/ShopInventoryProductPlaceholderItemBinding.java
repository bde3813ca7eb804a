package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A placeholder row with no child references. Only its root ConstraintLayout is exposed.
 */
public final class ShopInventoryProductPlaceholderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShopInventoryProductPlaceholderItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
