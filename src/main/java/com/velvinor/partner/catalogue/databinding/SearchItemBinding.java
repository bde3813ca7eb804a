/*
 * Binds a search result row: a ConstraintLayout root with a nested product layout, a rounded
 * product image and two text views. inflate builds the row and passes it to bind, which looks up
 * four ids in a fixed order. bind either returns a binding holding every view or throws, naming
 * the first missing id. All fields are final and set once by the constructor.
 */
package com.velvinor.partner.catalogue.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView productImage;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView text;

  public SearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView productImage, @NonNull ConstraintLayout productLayout,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productName = productName;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order product_image, product_layout, product_name, text. id always holds
    // the one being tried, so the error path can name it.
    missingId: {
      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_layout;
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
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SearchItemBinding((ConstraintLayout) rootView, productImage, productLayout, productName, text);
    }
    // If, say, product_name is absent, the message reads Missing required view with ID: followed
    // by its name in package:id/product_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
