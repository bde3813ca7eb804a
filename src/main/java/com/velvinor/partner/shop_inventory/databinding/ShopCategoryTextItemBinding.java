package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Callers reach everything through the root ConstraintLayout, which is the only field.
 */
public final class ShopCategoryTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShopCategoryTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
