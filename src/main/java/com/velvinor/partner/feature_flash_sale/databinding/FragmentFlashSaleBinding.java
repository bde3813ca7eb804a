/*
 * Binds the fragment_flash_sale screen layout. bind requires the app bar, clear-search icon,
 * search field, product list and toolbar under a ConstraintLayout root, and the binding exposes
 * all of them except the app bar for the fragment to configure. Inflating and binding are split,
 * so a caller can inflate through this class or bind a view it has already inflated; both paths
 * run the same checks.
 */
package com.velvinor.partner.feature_flash_sale.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentFlashSaleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView clearSearchIcon;

  public final TextInputEditText flashSaleSearch;

  public final RecyclerView productList;

  public final MaterialToolbar toolbar;

  public FragmentFlashSaleBinding(ConstraintLayout rootView,
      AppBarLayout appbar, AppCompatImageView clearSearchIcon,
      TextInputEditText flashSaleSearch, RecyclerView productList,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.clearSearchIcon = clearSearchIcon;
    this.flashSaleSearch = flashSaleSearch;
    this.productList = productList;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the screen root has no parent layout params until whoever adds it
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flash_sale, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appbar, clear_search_icon, flash_sale_search, product_list, toolbar; the first
    // null breaks out, so a layout missing both product_list and toolbar reports product_list.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.clear_search_icon;
      AppCompatImageView clearSearchIcon = rootView.findViewById(id);
      if (clearSearchIcon == null) {
        break missingId;
      }
      id = R.id.flash_sale_search;
      TextInputEditText flashSaleSearch = rootView.findViewById(id);
      if (flashSaleSearch == null) {
        break missingId;
      }
      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-id error.
      return new FragmentFlashSaleBinding((ConstraintLayout) rootView, appbar, clearSearchIcon, flashSaleSearch, productList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
