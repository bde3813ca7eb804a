/*
 * Binds an editable product card whose root is a ProductCardEditItemView. The card holds an edit
 * button, brand, name and variant labels, an image, a content container and a missing-information
 * label. bind checks all seven child ids, casts the root and builds the object. inflate creates
 * the card and routes its root through bind. Only the root, the edit button, the image and three
 * text labels become public fields. A missing child stops binding with a NullPointerException
 * naming its id.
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

import com.google.android.material.button.MaterialButton;
import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.shop_inventory.ui.ProductCardEditItemView;

public final class ShopInventoryProductEditItemBinding implements ViewBinding {
  @NonNull
  public final ProductCardEditItemView rootView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productVariant;

  /**
   * Parameters follow bind's lookup order. The missing-information label and the content container
   * are accepted but not stored.
   */
  public ShopInventoryProductEditItemBinding(@NonNull ProductCardEditItemView rootView,
      @NonNull MaterialButton editButton, @NonNull TextView missingInformationText,
      @NonNull TextView productBrand, @NonNull ConstraintLayout productContent,
      @NonNull RoundedCornerImageView productImage, @NonNull TextView productName,
      @NonNull TextView productVariant) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productName = productName;
    this.productVariant = productVariant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInventoryProductEditItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is edit button, missing-information text, brand, content, image, name, variant.
    // The first absent id ends the block, so a card lacking both name and variant reports only
    // R.id.product_name.
    missingId: {
      id = R.id.edit_button;
      MaterialButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.missing_information_text;
      TextView missingInformationText = rootView.findViewById(id);
      if (missingInformationText == null) {
        break missingId;
      }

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

      id = R.id.product_variant;
      TextView productVariant = rootView.findViewById(id);
      if (productVariant == null) {
        break missingId;
      }

      // The root is cast to ProductCardEditItemView only after every child is found; any other
      // root type throws ClassCastException.
      return new ShopInventoryProductEditItemBinding((ProductCardEditItemView) rootView, editButton,
          missingInformationText, productBrand, productContent, productImage, productName,
          productVariant);
    }
    // Turns the remembered id into a resource name such as one ending in id/product_variant and
    // throws it wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShopInventoryProductEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card gets no container layout params and is not attached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInventoryProductEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params only, then adds the card when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_inventory_product_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
