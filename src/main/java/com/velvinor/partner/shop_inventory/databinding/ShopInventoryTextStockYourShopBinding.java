package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root ConstraintLayout is kept as a field, so its text children are reached through the
 * root.
 */
public final class ShopInventoryTextStockYourShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShopInventoryTextStockYourShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stockYourShop, @NonNull TextView whichProductsYouSellOlx) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
