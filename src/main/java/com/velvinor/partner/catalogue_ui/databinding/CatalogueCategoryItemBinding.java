/*
 * Binds a category row: a ConstraintLayout root with a rounded image, a name, a product count and
 * a chevron icon. The three-argument inflate inflates the row and runs its own copy of the id
 * checks, while bind runs the same checks on a view the caller supplies. Both fail on the first
 * missing id with a message naming it. The two check sequences must keep the same ids in the same
 * order, or the two entry points will accept different layouts.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class CatalogueCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryProductsCount;

  public CatalogueCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView categoryImage, @NonNull TextView categoryName,
      @NonNull TextView categoryProductsCount, @NonNull AppCompatImageView chevron) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.categoryProductsCount = categoryProductsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the row itself. Attaching then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.catalogue_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.category_image;
      RoundedCornerImageView categoryImage = root.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = root.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_products_count;
      TextView categoryProductsCount = root.findViewById(id);
      if (categoryProductsCount == null) {
        break missingId;
      }

      // chevron is required here too. A row without it fails with its id in the message.
      id = R.id.chevron;
      AppCompatImageView chevron = root.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      return new CatalogueCategoryItemBinding((ConstraintLayout) root, categoryImage,
          categoryName, categoryProductsCount, chevron);
    }
    // For example, a row with category_image and category_name but no category_products_count ends
    // here with id set to R.id.category_products_count.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CatalogueCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Runs the same four ids in the same order as inflate, applied to an existing view.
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
      // Casting to ConstraintLayout throws ClassCastException if the bound root is another type.
      return new CatalogueCategoryItemBinding((ConstraintLayout) rootView, categoryImage, categoryName, categoryProductsCount, chevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
