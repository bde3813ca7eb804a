package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Used as quantityView inside OrdersPackageItemViewBinding. It holds the texts for a cancelled
 * item and a changed quantity.
 */
public final class QuantityChangeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCancelledText;

  @NonNull
  public final AppCompatTextView quantityChangedText;

  public QuantityChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCancelledText,
      @NonNull AppCompatTextView quantityChangedText, @NonNull View view) {
    this.rootView = rootView;
    this.itemCancelledText = itemCancelledText;
    this.quantityChangedText = quantityChangedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
