package com.velvinor.partner.loyalty_discount_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and discountLabel are AppCompatTextView. With no bind method, callers pass both
 * views to the constructor.
 */
public final class DiscountBannerBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView discountLabel;

  public DiscountBannerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView discountLabel) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
