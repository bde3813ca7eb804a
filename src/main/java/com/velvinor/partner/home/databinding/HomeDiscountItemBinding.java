/*
 * Binds home_discount_item, a ConstraintLayout section with six category cells, a Flow helper, a
 * see-all button, a text and a title, and three Space views. bind searches for each cell by its
 * include ID, then immediately hands that view to HomeDiscountCategoryItemBinding.bind, so a
 * problem inside any cell surfaces before later views are checked. The remaining views are then
 * looked up in order, and the first missing one produces a NullPointerException naming it. The
 * binding keeps the root, the six nested cell bindings and the see-all button, letting callers
 * fill cells through category1 to category6 without further lookups.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class HomeDiscountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First of six nested cell bindings, each built by HomeDiscountCategoryItemBinding.bind from the
   * view with the matching categoryN ID. Reach a cell's name, discount text and image through
   * these fields.
   */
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

  /**
   * Button found under see_all_button, kept for callers to attach click handling.
   */
  @NonNull
  public final MaterialButton seeAllButton;

  /**
   * Receives every view bind verified, including the nested cell bindings, and assigns the root,
   * the six cells and the see-all button.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries default layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the section root that bind casts. When
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.home_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id naming the missing view. The nested bind calls
    // inside can also throw on their own, before the block ends.
    missingId: {
      id = R.id.category1;
      // Finds the include's root view. Its children are checked separately by the nested bind on
      // the next step.
      View category1View = rootView.findViewById(id);
      if (category1View == null) {
        break missingId;
      }
      // If a view inside this cell is missing, the nested bind throws with that inner ID, not
      // category1. The message then does not say which of the six cells failed.
      HomeDiscountCategoryItemBinding category1Binding = HomeDiscountCategoryItemBinding.bind(category1View);
      id = R.id.category2;
      View category2View = rootView.findViewById(id);
      if (category2View == null) {
        break missingId;
      }
      HomeDiscountCategoryItemBinding category2Binding = HomeDiscountCategoryItemBinding.bind(category2View);
      id = R.id.category3;
      View category3View = rootView.findViewById(id);
      if (category3View == null) {
        break missingId;
      }
      HomeDiscountCategoryItemBinding category3Binding = HomeDiscountCategoryItemBinding.bind(category3View);
      id = R.id.category4;
      View category4View = rootView.findViewById(id);
      if (category4View == null) {
        break missingId;
      }
      HomeDiscountCategoryItemBinding category4Binding = HomeDiscountCategoryItemBinding.bind(category4View);
      id = R.id.category5;
      View category5View = rootView.findViewById(id);
      if (category5View == null) {
        break missingId;
      }
      HomeDiscountCategoryItemBinding category5Binding = HomeDiscountCategoryItemBinding.bind(category5View);
      id = R.id.category6;
      View category6View = rootView.findViewById(id);
      if (category6View == null) {
        break missingId;
      }
      HomeDiscountCategoryItemBinding category6Binding = HomeDiscountCategoryItemBinding.bind(category6View);
      // The Flow helper is looked up under category_flow and must be present for binding to
      // succeed.
      id = R.id.category_flow;
      Flow flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }
      id = R.id.see_all_button;
      MaterialButton seeAllButton = rootView.findViewById(id);
      if (seeAllButton == null) {
        break missingId;
      }
      // The TextView under the ID text is kept in the local textView5, and title in textView6. The
      // ID, not the variable name, decides which view is found.
      id = R.id.text;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.title;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }
      // The three Space views under view_span_1, view_span_2 and view_span_3 are required like the
      // others. Any one missing fails the whole bind.
      id = R.id.view_span_1;
      Space vSpace1 = rootView.findViewById(id);
      if (vSpace1 == null) {
        break missingId;
      }
      id = R.id.view_span_2;
      Space vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }
      id = R.id.view_span_3;
      Space vSpace2 = rootView.findViewById(id);
      if (vSpace2 == null) {
        break missingId;
      }
      // Reached only after all six cells and the remaining seven views were found, with each cell
      // binding already validated.
      return new HomeDiscountItemBinding((ConstraintLayout) rootView, category1Binding, category2Binding, category3Binding, category4Binding, category5Binding, category6Binding, flow, seeAllButton, textView5, textView6, vSpace1, vSpace, vSpace2);
    }
    // Example: all six cells bind but category_flow is absent, so id equals R.id.category_flow and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
