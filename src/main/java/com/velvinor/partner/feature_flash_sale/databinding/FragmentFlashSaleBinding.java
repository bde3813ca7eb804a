package com.velvinor.partner.feature_flash_sale.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the flash-sale screen. Holding it after the fragment's view is gone keeps the whole
 * tree in memory, including the list and toolbar.
 */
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
}
