/*
 * Binds the brand filter chip, whose root is a BrandChipSelectFilter holding a text label, a
 * chevron icon, an inner chip container and a selection count. bind finds the four children by id
 * and casts the root. inflate creates the layout and routes its root through bind. Because bind
 * throws on the first missing id, each public field is non-null once constructed.
 */
package com.velvinor.partner.shop_inventory.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.partner.shop_inventory.ui.BrandChipSelectFilter;

public final class ProductListSelectBrandsChipBinding implements ViewBinding {
  @NonNull
  public final BrandChipSelectFilter rootView;

  @NonNull
  public final AppCompatTextView brandsText;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ConstraintLayout chip;

  @NonNull
  public final AppCompatTextView selectionCount;

  public ProductListSelectBrandsChipBinding(@NonNull BrandChipSelectFilter rootView,
      @NonNull AppCompatTextView brandsText, @NonNull AppCompatImageView chevron,
      @NonNull ConstraintLayout chip, @NonNull AppCompatTextView selectionCount) {
    this.rootView = rootView;
    this.brandsText = brandsText;
    this.chevron = chevron;
    this.chip = chip;
    this.selectionCount = selectionCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Declared before inflate, though the order of static methods makes no difference. inflate
   * reaches this method, and so do callers that already hold an inflated view.
   */
  @NonNull
  public static ProductListSelectBrandsChipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go brands text, chevron, chip, selection count. A break leaves id on the first one
    // absent, for example R.id.chip when only the container is missing.
    missingId: {
      id = R.id.brands_text;
      AppCompatTextView brandsText = rootView.findViewById(id);
      if (brandsText == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.chip;
      ConstraintLayout chip = rootView.findViewById(id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.selection_count;
      AppCompatTextView selectionCount = rootView.findViewById(id);
      if (selectionCount == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a BrandChipSelectFilter throws
      // ClassCastException only after all four children are found.
      return new ProductListSelectBrandsChipBinding((BrandChipSelectFilter) rootView, brandsText,
          chevron, chip, selectionCount);
    }
    // Turns the remembered id into a resource name such as one ending in id/selection_count and
    // throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductListSelectBrandsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSelectBrandsChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; addView below follows when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_list_select_brands_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
