package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds view references for the dialog used to pick a product category.
 */
public final class DialogSelectProductCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  public DialogSelectProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView title) {
    // The title view is accepted but not kept, so only the list is exposed.
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
