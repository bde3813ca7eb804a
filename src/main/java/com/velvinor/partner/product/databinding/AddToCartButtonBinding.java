/*
 * Binds the add_to_cart_button layout, which holds a price text and a go-to-cart MaterialButton.
 * inflate builds the views and hands the root to bind. bind finds price_text and then go_to_cart,
 * throws with the resource name of the first one absent, and keeps the root and the button.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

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

  @NonNull
  public static AddToCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes bind see the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.add_to_cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_text;
      AppCompatTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      // Reached only when price_text was found; if go_to_cart is missing, id still holds
      // R.id.go_to_cart for the message.
      id = R.id.go_to_cart;
      MaterialButton goToCart = rootView.findViewById(id);
      if (goToCart == null) {
        break missingId;
      }
      // The root is kept as a plain View, so no cast is needed whatever its type.
      return new AddToCartButtonBinding(rootView, priceText, goToCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
