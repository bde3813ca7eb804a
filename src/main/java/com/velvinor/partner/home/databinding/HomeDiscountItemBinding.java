package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the discount section: six category cards, each with its own nested binding, plus a
 * see-all button.
 */
public final class HomeDiscountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeDiscountCategoryItemBinding category1;

  @NonNull
  public final HomeDiscountCategoryItemBinding category2;

  @NonNull
  public final HomeDiscountCategoryItemBinding category3;

  @NonNull
  public final HomeDiscountCategoryItemBinding category4;

  @NonNull
  public final HomeDiscountCategoryItemBinding category5;

  @NonNull
  public final HomeDiscountCategoryItemBinding category6;

  @NonNull
  public final MaterialButton seeAllButton;

  /**
   * flow, the two text views and the three spaces are required but not stored. Only the root, the
   * six categories and seeAllButton become fields, and the categories keep the order they are
   * passed in.
   */
  public HomeDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeDiscountCategoryItemBinding category1,
      @NonNull HomeDiscountCategoryItemBinding category2,
      @NonNull HomeDiscountCategoryItemBinding category3,
      @NonNull HomeDiscountCategoryItemBinding category4,
      @NonNull HomeDiscountCategoryItemBinding category5,
      @NonNull HomeDiscountCategoryItemBinding category6, @NonNull Flow flow,
      @NonNull MaterialButton seeAllButton, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull Space vSpace1, @NonNull Space vSpace,
      @NonNull Space vSpace2) {
    this.rootView = rootView;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
    this.category4 = category4;
    this.category5 = category5;
    this.category6 = category6;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
