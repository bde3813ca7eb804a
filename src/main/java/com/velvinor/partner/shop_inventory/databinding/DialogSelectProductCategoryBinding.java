/*
 * Binds the product category selection dialog, exposing its category list and requiring a title.
 * bind checks the two ids in order and throws on the first one missing; inflate inflates the
 * layout and optionally attaches it before binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectProductCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  /**
   * Only the root and the category list are stored; the title is accepted so that bind can require
   * it.
   */
  public DialogSelectProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static DialogSelectProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectProductCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false the inflater returns the dialog root itself; attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing list or title breaks out of this block with id set to that view's id, which is
    // then reported.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast requires the dialog layout's root to be a ConstraintLayout.
      return new DialogSelectProductCategoryBinding((ConstraintLayout) rootView, categoryList, title);
    }
    // A layout without the list reports id/category_list even if the title is also missing,
    // because the list is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
