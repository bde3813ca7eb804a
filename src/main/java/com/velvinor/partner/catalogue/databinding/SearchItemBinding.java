package com.velvinor.partner.catalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Binding for a search result row. productLayout is a ConstraintLayout field separate from
 * rootView, so the two must not be confused.
 */
public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView text;

  /**
   * All five views are stored as given, and each must be non-null.
   */
  public SearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView productImage, @NonNull ConstraintLayout productLayout,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
