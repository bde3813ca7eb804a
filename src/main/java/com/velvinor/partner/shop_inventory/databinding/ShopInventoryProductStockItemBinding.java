/*
 * Binds a product stock card whose root is a ProductCardStockItemView. The card shows brand, name,
 * price and variant labels, an image and a stock badge inside a content container. bind looks up
 * all seven children by id, then casts the root. Both inflate overloads end in bind. Only the root
 * and six children are kept as public fields. The first missing id aborts with a
 * NullPointerException naming it, so a constructed binding never holds a null field.
 */
package com.velvinor.partner.shop_inventory.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.shop_inventory.ui.ProductCardStockItemView;

public final class ShopInventoryProductStockItemBinding implements ViewBinding {
  @NonNull
  public final ProductCardStockItemView rootView;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productVariant;

  @NonNull
  public final TextView stockBadge;

  /**
   * Arguments follow bind's lookup order. The content container is passed in but not kept as a
   * field.
   */
  public ShopInventoryProductStockItemBinding(@NonNull ProductCardStockItemView rootView,
      @NonNull TextView productBrand, @NonNull ConstraintLayout productContent,
      @NonNull RoundedCornerImageView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productVariant,
      @NonNull TextView stockBadge) {
    this.rootView = rootView;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productVariant = productVariant;
    this.stockBadge = stockBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInventoryProductStockItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go brand, content, image, name, price, variant, badge, and id holds the current one.
    // A card lacking only its stock badge breaks out with id equal to R.id.stock_badge.
    missingId: {
      id = R.id.product_brand;
      TextView productBrand = rootView.findViewById(id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_content;
      ConstraintLayout productContent = rootView.findViewById(id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_variant;
      TextView productVariant = rootView.findViewById(id);
      if (productVariant == null) {
        break missingId;
      }

      id = R.id.stock_badge;
      TextView stockBadge = rootView.findViewById(id);
      if (stockBadge == null) {
        break missingId;
      }

      // Runs only when all seven children exist. The root cast to ProductCardStockItemView then
      // throws ClassCastException for any other type.
      return new ShopInventoryProductStockItemBinding((ProductCardStockItemView) rootView,
          productBrand, productContent, productImage, productName, productPrice, productVariant,
          stockBadge);
    }
    // Resolves the id left by the break into a resource name, such as one ending in
    // id/product_price, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShopInventoryProductStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller has to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInventoryProductStockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params here; the card is added to parent when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_inventory_product_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
