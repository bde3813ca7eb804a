/*
 * Binds the "add product" row, exposing its ConstraintLayout root and the FrameLayout that serves
 * as the add button. inflate builds the row and delegates to bind. bind requires that one child id
 * and throws with its name when it is absent.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShopInventoryAddProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addProductButton;

  /**
   * Stores the root and the add button as passed by bind.
   */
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

  @NonNull
  public static ShopInventoryAddProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInventoryAddProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params only; attachment follows when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.shop_inventory_add_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInventoryAddProductItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, R.id.add_product_button is the only id this block can report.
    missingId: {
      id = R.id.add_product_button;
      FrameLayout addProductButton = rootView.findViewById(id);
      if (addProductButton == null) {
        break missingId;
      }
      // Casts the root after the button is found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ShopInventoryAddProductItemBinding((ConstraintLayout) rootView, addProductButton);
    }
    // Names the missing add button by its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
