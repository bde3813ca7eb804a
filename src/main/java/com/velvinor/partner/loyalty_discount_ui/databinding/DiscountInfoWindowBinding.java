package com.velvinor.partner.loyalty_discount_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root, the cross icon and the discount info text. Instances come only from the
 * constructor, which the caller must supply with every view.
 */
public final class DiscountInfoWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton crossIcon;

  @NonNull
  public final AppCompatTextView discountInfo;

  public DiscountInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView balloonHead, @NonNull AppCompatImageButton crossIcon,
      @NonNull AppCompatTextView discountInfo, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.discountInfo = discountInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
