/*
 * Binds home_nearby_retailer_products_item, keeping a product list and a retry button under a
 * ConstraintLayout root. bind checks products_list, retry_button and empty_view_fallback in that
 * order. It throws a NullPointerException naming the first view not found. The inflate overloads
 * create the layout and then bind it, so a layout without any of these three views never yields a
 * binding.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class HomeNearbyRetailerProductsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RecyclerView found under products_list. Callers set its adapter and items.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Button found under retry_button, kept so callers can attach a reload action.
   */
  @NonNull
  public final MaterialButton retryButton;

  /**
   * Assigns the root, the list and the retry button. The empty_view_fallback argument is required
   * by bind but not stored.
   */
  public HomeNearbyRetailerProductsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull MaterialButton retryButton,
      @NonNull TextView emptyViewFallback) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNearbyRetailerProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNearbyRetailerProductsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root rather than parent. The manual addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.home_nearby_retailer_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNearbyRetailerProductsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block right away with id naming the view searched, so later
    // views are not checked.
    missingId: {
      id = R.id.products_list;
      RecyclerView productsList = rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }
      id = R.id.retry_button;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      // Checked last, so a missing empty_view_fallback is reported only after the list and button
      // were both found.
      id = R.id.empty_view_fallback;
      TextView emptyViewFallback = rootView.findViewById(id);
      if (emptyViewFallback == null) {
        break missingId;
      }
      return new HomeNearbyRetailerProductsItemBinding((ConstraintLayout) rootView, productsList, retryButton, emptyViewFallback);
    }
    // Example: with products_list present and retry_button missing, id equals R.id.retry_button
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
