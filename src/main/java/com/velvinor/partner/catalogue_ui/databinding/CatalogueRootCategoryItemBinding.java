package com.velvinor.partner.catalogue_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Binding for a top-level category row. It has the same fields as the category item plus
 * discountLabel.
 */
public final class CatalogueRootCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryProductsCount;

  @NonNull
  public final AppCompatTextView discountLabel;

  /**
   * All six arguments must be non-null.
   */
  public CatalogueRootCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView categoryImage, @NonNull TextView categoryName,
      @NonNull TextView categoryProductsCount, @NonNull AppCompatImageView chevron,
      @NonNull AppCompatTextView discountLabel) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.categoryProductsCount = categoryProductsCount;
    this.discountLabel = discountLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
