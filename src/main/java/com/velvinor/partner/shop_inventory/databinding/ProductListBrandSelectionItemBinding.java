/*
 * Binds a brand selection row with a checkbox and a name label. inflate builds the row from its
 * layout and delegates to bind, which requires both child ids before it returns an object holding
 * the root and the two children. A missing child raises a NullPointerException naming its id, so
 * the public fields are never null.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ProductListBrandSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView name;

  /**
   * Stores the root and both children exactly as bind found them.
   */
  public ProductListBrandSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBrandSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBrandSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent for layout params only; callers that use the
    // single-argument inflate get a row with no parent params at all.
    View root = inflater.inflate(R.layout.product_list_brand_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBrandSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up before the name, so when both are absent only check_box is
    // reported.
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout after both lookups succeed; any other root type throws
      // ClassCastException.
      return new ProductListBrandSelectionItemBinding((ConstraintLayout) rootView, checkBox, name);
    }
    // Builds the error text from the id left in id, giving a resource name such as one ending in
    // id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
