package com.velvinor.partner.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The root is a plain View; only goToCart is kept, and priceText is taken but not stored.
 */
public final class AddToCartButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton goToCart;

  public AddToCartButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView priceText,
      @NonNull MaterialButton goToCart) {
    this.rootView = rootView;
    this.goToCart = goToCart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
