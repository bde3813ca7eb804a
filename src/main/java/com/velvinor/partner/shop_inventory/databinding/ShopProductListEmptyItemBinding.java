package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The only field is the root ConstraintLayout, set once at construction and returned unchanged by
 * getRoot.
 */
public final class ShopProductListEmptyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShopProductListEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
