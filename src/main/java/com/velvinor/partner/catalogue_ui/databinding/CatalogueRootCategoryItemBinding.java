/*
 * Binds a top-level category row: a ConstraintLayout root with a rounded image, a name, a product
 * count, a chevron and a discount label. Both inflate overloads end in bind, which looks up five
 * ids in a fixed order and returns a binding only if every one resolves. A missing view stops
 * binding at once with a NullPointerException naming its id.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class CatalogueRootCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryProductsCount;

  @NonNull
  public final AppCompatTextView discountLabel;

  public CatalogueRootCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView categoryImage, @NonNull TextView categoryName,
      @NonNull TextView categoryProductsCount, @NonNull AppCompatImageView chevron,
      @NonNull AppCompatTextView discountLabel) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.categoryProductsCount = categoryProductsCount;
    this.discountLabel = discountLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueRootCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueRootCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the row itself for bind to cast. Attaching by hand then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.catalogue_root_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueRootCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that was absent.
    missingId: {
      id = R.id.category_image;
      RoundedCornerImageView categoryImage = rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }
      id = R.id.category_products_count;
      TextView categoryProductsCount = rootView.findViewById(id);
      if (categoryProductsCount == null) {
        break missingId;
      }
      id = R.id.chevron;
      AppCompatImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }
      // discount_label is checked last, so a layout missing it and nothing else gets past the four
      // earlier checks and fails here.
      id = R.id.discount_label;
      AppCompatTextView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CatalogueRootCategoryItemBinding((ConstraintLayout) rootView, categoryImage, categoryName, categoryProductsCount, chevron, discountLabel);
    }
    // For example, a row missing only chevron stops at the fourth check, and the message ends with
    // its package:id/chevron name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
