/*
 * Binds the flash_sale_loading_item layout. bind requires the three shimmer views product_image,
 * product_name and product_price, and requires the root to be a ConstraintLayout; the binding
 * keeps only the root for getRoot.
 */
package com.velvinor.partner.feature_flash_sale.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.ShimmerView;

public final class FlashSaleLoadingItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FlashSaleLoadingItemBinding(ConstraintLayout rootView,
      ShimmerView productImage, ShimmerView productName,
      ShimmerView productPrice) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flash_sale_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order and break out at the first null, so if both product_name and
    // product_price are missing, only product_name is reported.
    missingId: {
      id = R.id.product_image;
      ShimmerView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_name;
      ShimmerView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.product_price;
      ShimmerView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any missing-id message could be built.
      return new FlashSaleLoadingItemBinding((ConstraintLayout) rootView, productImage, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
