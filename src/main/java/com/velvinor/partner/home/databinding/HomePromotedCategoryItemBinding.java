/*
 * Binds home_promoted_category_item, a ConstraintLayout root holding a product list and a title.
 * bind requires products_list and then title, throwing a NullPointerException naming the first one
 * missing. inflate creates the layout and finishes through bind, and callers fill the title and
 * the list through the two kept fields.
 */
package com.velvinor.partner.home.databinding;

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

public final class HomePromotedCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RecyclerView under products_list, which holds the category's products.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Text view under title, for the category heading.
   */
  @NonNull
  public final TextView title;

  public HomePromotedCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromotedCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromotedCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root rather than parent. Attaching is done afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.home_promoted_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromotedCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first null lookup, leaving id set to the missing ID.
    missingId: {
      id = R.id.products_list;
      RecyclerView productsList = rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws a ClassCastException if the layout uses another root
      // type.
      return new HomePromotedCategoryItemBinding((ConstraintLayout) rootView, productsList, title);
    }
    // Example: with products_list found and title missing, id equals R.id.title and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
