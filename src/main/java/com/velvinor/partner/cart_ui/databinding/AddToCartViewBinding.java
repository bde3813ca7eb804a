/*
 * Binds the add-to-cart view layout: a ConstraintLayout root with a button, two
 * AppCompatTextViews, a top border view, and an included layout exposed as a nested
 * SavedAmountLayoutBinding. bind finds each child by id in order and throws, naming the first one
 * missing.
 */
package com.velvinor.partner.cart_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.loyalty_discount_ui.databinding.SavedAmountLayoutBinding;

public final class AddToCartViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addToCart;

    @NonNull
    public final SavedAmountLayoutBinding discountBanner;

    @NonNull
    public final AppCompatTextView itemsLabel;

    @NonNull
    public final AppCompatTextView priceText;

    public AddToCartViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addToCart, @NonNull SavedAmountLayoutBinding discountBanner,
            @NonNull AppCompatTextView itemsLabel, @NonNull AppCompatTextView priceText,
            @NonNull View topBorder) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.discountBanner = discountBanner;
        this.itemsLabel = itemsLabel;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static AddToCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; attaching waits for the attachToParent check, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_to_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break carries the missing view's id to the
    // error path below.
    missingId: {
      id = R.id.add_to_cart;
      MaterialButton addToCart = rootView.findViewById(id);
      if (addToCart == null) {
        break missingId;
      }
      id = R.id.discount_banner;
      // The included layout's root is first found as a plain View, so its absence is reported like
      // any other child before it is wrapped.
      View discountBannerView = rootView.findViewById(id);
      if (discountBannerView == null) {
        break missingId;
      }
      // SavedAmountLayoutBinding.bind does its own lookups inside the included view; if it throws,
      // items_label and the later views are not checked.
      SavedAmountLayoutBinding discountBanner = SavedAmountLayoutBinding.bind(discountBannerView);
      id = R.id.items_label;
      AppCompatTextView itemsLabel = rootView.findViewById(id);
      if (itemsLabel == null) {
        break missingId;
      }
      id = R.id.price_text;
      AppCompatTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      // top_border is required too: a layout without it fails here even after the other four views
      // were found.
      id = R.id.top_border;
      View topBorder = rootView.findViewById(id);
      if (topBorder == null) {
        break missingId;
      }
      return new AddToCartViewBinding((ConstraintLayout) rootView, addToCart, discountBanner, itemsLabel, priceText, topBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
