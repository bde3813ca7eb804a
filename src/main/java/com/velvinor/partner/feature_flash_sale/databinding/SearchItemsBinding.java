/*
 * Binds the search_items layout. bind finds product_image, product_layout, product_name and text
 * in that order, and the binding keeps all four plus the root. Both inflate overloads end in bind,
 * so a layout missing any of these ids fails the same way whichever entry point is used.
 */
package com.velvinor.partner.feature_flash_sale.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class SearchItemsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RoundedCornerImageView productImage;

  public final ConstraintLayout productLayout;

  public final AppCompatTextView productName;

  public final AppCompatTextView text;

  public SearchItemsBinding(ConstraintLayout rootView,
      RoundedCornerImageView productImage, ConstraintLayout productLayout,
      AppCompatTextView productName, AppCompatTextView text) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attach false defers
    // adding; the manual addView attaches only when asked, and a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.search_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_layout;
      // findViewById searches the whole subtree under rootView, rootView included, so this nested
      // ConstraintLayout is found at any depth.
      ConstraintLayout productLayout = rootView.findViewById(id);
      if (productLayout == null) {
        break missingId;
      }
      id = R.id.product_name;
      AppCompatTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      return new SearchItemsBinding((ConstraintLayout) rootView, productImage, productLayout, productName, text);
    }
    // For a missing text view, id is R.id.text at this point, and getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
