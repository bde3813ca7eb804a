/*
 * Binds the views of the shop product list item layout into typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required child by ID and fails fast, naming the missing ID's resource,
 * if any child is absent. The root must be a ProductCardListItemView, because bind casts it to
 * that type.
 */
package com.velvinor.partner.shop_inventory.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.shop_inventory.ui.ProductCardListItemView;

public final class ShopProductListItemBinding implements ViewBinding {
  @NonNull
  public final ProductCardListItemView rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSkus;

  @NonNull
  public final TextView subcategoryBadge;

  public ShopProductListItemBinding(@NonNull ProductCardListItemView rootView,
      @NonNull AppCompatImageView checkBackground, @NonNull AppCompatImageView checkIcon,
      @NonNull TextView productBrand, @NonNull ConstraintLayout productContent,
      @NonNull RoundedCornerImageView productImage, @NonNull TextView productName,
      @NonNull TextView productSkus, @NonNull TextView subcategoryBadge) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productName = productName;
    this.productSkus = productSkus;
    this.subcategoryBadge = subcategoryBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a failed lookup it still identifies the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below; only a
    // complete set of found views reaches the return inside it.
    missingId: {
      id = R.id.check_background;
      // findViewById searches the root and all its descendants, so a null here means no view in
      // the tree carries this ID, whatever its visibility.
      AppCompatImageView checkBackground = (AppCompatImageView) rootView.findViewById(id);
      if (checkBackground == null) {
        break missingId;
      }

      id = R.id.check_icon;
      AppCompatImageView checkIcon = (AppCompatImageView) rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.product_brand;
      TextView productBrand = (TextView) rootView.findViewById(id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_content;
      ConstraintLayout productContent = (ConstraintLayout) rootView.findViewById(id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedCornerImageView productImage = (RoundedCornerImageView) rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_skus;
      TextView productSkus = (TextView) rootView.findViewById(id);
      if (productSkus == null) {
        break missingId;
      }

      id = R.id.subcategory_badge;
      TextView subcategoryBadge = (TextView) rootView.findViewById(id);
      if (subcategoryBadge == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ProductCardListItemView, even
      // when every child was found.
      return new ShopProductListItemBinding((ProductCardListItemView) rootView, checkBackground,
          checkIcon, productBrand, productContent, productImage, productName, productSkus,
          subcategoryBadge);
    }
    // getResourceName turns the numeric ID into its full resource name, so a layout lacking the
    // SKU text view yields a message ending in id/product_skus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShopProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and only added afterwards when asked, so bind gets the
    // same root either way; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
