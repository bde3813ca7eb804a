/*
 * Binds a header row holding two text views, keeping only its ConstraintLayout root as a field.
 * inflate creates the row and calls bind. bind requires the stock_your_shop id and a second text
 * id to be present, and throws with the name of whichever is found missing first.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShopInventoryTextStockYourShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both text views arrive from bind, but only the root is stored.
   */
  public ShopInventoryTextStockYourShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stockYourShop, @NonNull TextView whichProductsYouSellOlx) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInventoryTextStockYourShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInventoryTextStockYourShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and the row is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_inventory_text_stock_your_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInventoryTextStockYourShopBinding bind(@NonNull View rootView) {
    int id;
    // The stock_your_shop view is checked first, so it is the one reported when both children are
    // absent.
    missingId: {
      id = R.id.stock_your_shop;
      TextView stockYourShop = rootView.findViewById(id);
      if (stockYourShop == null) {
        break missingId;
      }
      id = R.id.which_products_you_sell_olx;
      TextView whichProductsYouSellOlx = rootView.findViewById(id);
      if (whichProductsYouSellOlx == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout happens after both lookups succeed and throws
      // ClassCastException for any other root type.
      return new ShopInventoryTextStockYourShopBinding((ConstraintLayout) rootView, stockYourShop, whichProductsYouSellOlx);
    }
    // Reports the failing id by resource name rather than by number in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
