package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a promoted category section; a title and a product list are kept as fields along
 * with the root.
 */
public final class HomePromotedCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsList;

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
  public View getRoot() {
    return rootView;
  }

}
