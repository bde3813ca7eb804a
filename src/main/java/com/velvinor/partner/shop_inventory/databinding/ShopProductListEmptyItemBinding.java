/*
 * Binds the empty-state row of a product list, keeping only its ConstraintLayout root as a field.
 * inflate builds the row and delegates to bind. bind requires the empty_image and empty_text ids
 * and throws with the first missing one named.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShopProductListEmptyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the image and text found by bind but stores only the root.
   */
  public ShopProductListEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductListEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for layout params only; a true attachToParent adds the row afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_product_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductListEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids empty_image and empty_text are read into locals called icon and message. If the
    // image is missing, id stays at R.id.empty_image when the block is left.
    missingId: {
      id = R.id.empty_image;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.empty_text;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout after both children are found; any other type throws
      // ClassCastException.
      return new ShopProductListEmptyItemBinding((ConstraintLayout) rootView, icon, message);
    }
    // Builds the exception text from the resource name of the failing id, for example one ending
    // in id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
