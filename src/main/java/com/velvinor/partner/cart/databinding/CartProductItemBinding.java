/*
 * Binds the cart product item layout: a ConstraintLayout root whose only required child is a
 * CartPackageOptionViewGroup. inflate builds the tree from the layout resource and passes it to
 * bind, which throws if that child is absent.
 */
package com.velvinor.partner.cart.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.packaging.CartPackageOptionViewGroup;

public final class CartProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CartPackageOptionViewGroup packagingOptions;

    public CartProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CartPackageOptionViewGroup packagingOptions) {
        this.rootView = rootView;
        this.packagingOptions = packagingOptions;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout params; attaching happens
    // below if attachToParent is true.
    View root = inflater.inflate(R.layout.cart_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup follows the labeled-block pattern: a null result breaks out with id still
    // set, and the resource name of packaging_options goes into the NullPointerException message.
    missingId: {
      id = R.id.packaging_options;
      CartPackageOptionViewGroup packagingOptions = rootView.findViewById(id);
      if (packagingOptions == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new CartProductItemBinding((ConstraintLayout) rootView, packagingOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
