/*
 * Wraps a product placeholder row whose root is a ConstraintLayout with no child views looked up.
 * inflate creates the row and passes it to bind. bind checks the root for null and casts it.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ShopInventoryProductPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInventoryProductPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the row is added to parent
    // afterwards on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shop_inventory_product_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInventoryProductPlaceholderItemBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ShopInventoryProductPlaceholderItemBinding((ConstraintLayout) rootView);
  }
}
