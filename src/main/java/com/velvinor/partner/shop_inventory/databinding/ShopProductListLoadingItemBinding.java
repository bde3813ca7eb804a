/*
 * Wraps the shop product list loading item layout, whose root is a ConstraintLayout with no
 * children looked up, so binding only checks and casts the root.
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

public final class ShopProductListLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShopProductListLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductListLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductListLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds to the parent only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shop_product_list_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductListLoadingItemBinding bind(@NonNull View rootView) {
    // Needed because no child lookup would otherwise fail on a null root, and casting null
    // succeeds; a root of another type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ShopProductListLoadingItemBinding((ConstraintLayout) rootView);
  }
}
