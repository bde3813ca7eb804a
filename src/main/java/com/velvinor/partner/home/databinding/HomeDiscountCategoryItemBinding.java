/*
 * Binds one discount category cell: a MaterialCardView root holding a category name, a discount
 * text and a rounded image. bind checks category_name, discount_text and then the image, throwing
 * a NullPointerException that names the first missing one. inflate builds the
 * home_discount_category_item layout and then binds it. HomeDiscountItemBinding reuses bind on six
 * included cells, so any view added to the required set here must exist in each of those six
 * cells.
 */
package com.velvinor.partner.home.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class HomeDiscountCategoryItemBinding implements ViewBinding {
  /**
   * Card root, cast from the view passed to bind. Any other root type causes a ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Text view found under category_name. Together with discountText and image it holds the data
   * shown in one cell.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RoundedCornerImageView image;

  /**
   * Stores the three views found by bind alongside the card root, without checking them.
   */
  public HomeDiscountCategoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryName, @NonNull TextView discountText,
      @NonNull RoundedCornerImageView image) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.discountText = discountText;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscountCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block at once, so later views are not searched and only the
    // first missing one is reported.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = (TextView) rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = (TextView) rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = com.razorpay.R.id.image;
      // Cast to RoundedCornerImageView. A view with this ID but a different class causes a
      // ClassCastException instead of the missing-view error.
      RoundedCornerImageView image = (RoundedCornerImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new HomeDiscountCategoryItemBinding((MaterialCardView) rootView, categoryName,
          discountText, image);
    }
    // Example: if category_name and discount_text are found but the image is not, id holds the
    // image ID and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDiscountCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscountCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.home_discount_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
