package com.velvinor.partner.feature_flash_sale.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Binding for a search result row. All fields are final and assigned only here, so each instance
 * stays tied to one inflated row.
 */
public final class SearchItemsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RoundedCornerImageView productImage;

  public final ConstraintLayout productLayout;

  public final AppCompatTextView productName;

  public final AppCompatTextView text;

  public SearchItemsBinding(ConstraintLayout rootView,
      RoundedCornerImageView productImage, ConstraintLayout productLayout,
      AppCompatTextView productName, AppCompatTextView text) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
