/*
 * Binds a card-shaped loading placeholder layout. inflate builds the view tree from its layout
 * resource, and bind checks that the three ShimmerView children exist before wrapping the card
 * root. getRoot then returns that card, the only view the binding keeps.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.ShimmerView;

public final class ProductLoadingItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The three shimmer views must be non-null here, but only the card root is stored.
   */
  public ProductLoadingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShimmerView productTitleLoading, @NonNull ShimmerView productStatusLoading,
      @NonNull ShimmerView productImageLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching is
    // done on the next step, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.product_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it on the first missing view; with
    // shimmer_2 absent, the exception names that resource after the fixed prefix.
    missingId: {
      id = R.id.shimmer_1;
      ShimmerView productTitleLoading = rootView.findViewById(id);
      if (productTitleLoading == null) {
        break missingId;
      }
      id = R.id.shimmer_2;
      ShimmerView productStatusLoading = rootView.findViewById(id);
      if (productStatusLoading == null) {
        break missingId;
      }
      id = R.id.shimmer_3;
      ShimmerView productImageLoading = rootView.findViewById(id);
      if (productImageLoading == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a MaterialCardView, or it throws
      // ClassCastException.
      return new ProductLoadingItemBinding((MaterialCardView) rootView, productTitleLoading, productStatusLoading, productImageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
