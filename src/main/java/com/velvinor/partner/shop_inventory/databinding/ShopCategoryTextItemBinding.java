/*
 * Binds a category text row that holds three text views, keeping only the root as a public field.
 * inflate creates the row and hands it to bind. bind requires the ids first, second and third
 * before it builds the object. A missing one stops binding with its name in the exception.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShopCategoryTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the three text views from bind but keeps only the root.
   */
  public ShopCategoryTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for layout params only, then adds the row when attachToParent is true,
    // which fails for a null parent.
    View root = inflater.inflate(R.layout.shop_category_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategoryTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks first, second and third in order. When only third is absent, the break leaves id at
    // R.id.third.
    missingId: {
      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }
      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }
      id = R.id.third;
      TextView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }
      // All three children were found, so the root is cast to ConstraintLayout, throwing
      // ClassCastException for any other type.
      return new ShopCategoryTextItemBinding((ConstraintLayout) rootView, first, second, third);
    }
    // Uses getResourceName so the message shows the id's name, for example one ending in
    // id/second, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
