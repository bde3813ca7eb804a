/*
 * Binds the discount_banner layout, which is a single AppCompatTextView with no children, so
 * rootView and discountLabel refer to the same view. The inflate overloads inflate the layout and
 * delegate to bind, which only checks for null and casts.
 */
package com.velvinor.partner.loyalty_discount_ui.databinding;

import com.ocd.salesbee.R;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static DiscountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountBannerBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so the only failure here is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same view is passed twice, once as the root and once as the label. A root that is not an
    // AppCompatTextView throws ClassCastException.
    return new DiscountBannerBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }
}
