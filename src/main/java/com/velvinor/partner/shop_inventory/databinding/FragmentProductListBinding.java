/*
 * Binds the product list screen: a toolbar, a category title with a category selector, a
 * scrollable row of brand chips, the content list, an add-product button area, an add-products
 * progress container and an error stub. inflate inflates the layout, optionally attaches it and
 * passes the root to bind. bind checks ten ids in alphabetical order, throws on the first one
 * missing and stores every view it finds.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.shop_inventory.ui.BrandChipsGroup;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addProductButton;

  /**
   * findViewById returns a generic type, so if the view with this id is of another class, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final BrandChipsGroup brandsChips;

  /**
   * A HorizontalScrollView holds a single direct child, so the chips group is reached through its
   * own field rather than through this container.
   */
  @NonNull
  public final HorizontalScrollView brandsContainer;

  @NonNull
  public final ConstraintLayout buttonContent;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final FrameLayout progressAddProducts;

  /**
   * Typed as a text view, not a button, so clicks have to be handled through listeners set on this
   * view.
   */
  @NonNull
  public final AppCompatTextView selectCategoryButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * All ten views are stored; the parameter order matches bind's lookup order after the root.
   */
  public FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addProductButton, @NonNull BrandChipsGroup brandsChips,
      @NonNull HorizontalScrollView brandsContainer, @NonNull ConstraintLayout buttonContent,
      @NonNull TextView categoryTitle, @NonNull RecyclerView content,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull FrameLayout progressAddProducts,
      @NonNull AppCompatTextView selectCategoryButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.brandsChips = brandsChips;
    this.brandsContainer = brandsContainer;
    this.buttonContent = buttonContent;
    this.categoryTitle = categoryTitle;
    this.content = content;
    this.errorStub = errorStub;
    this.progressAddProducts = progressAddProducts;
    this.selectCategoryButton = selectCategoryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated screen root is returned because the inflater is not asked to attach; the manual
   * addView afterwards requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps past the constructor to the error path, with id set to the
    // first id that was not found.
    missingId: {
      id = R.id.add_product_button;
      MaterialButton addProductButton = rootView.findViewById(id);
      if (addProductButton == null) {
        break missingId;
      }
      id = R.id.brands_chips;
      BrandChipsGroup brandsChips = rootView.findViewById(id);
      if (brandsChips == null) {
        break missingId;
      }
      id = R.id.brands_container;
      HorizontalScrollView brandsContainer = rootView.findViewById(id);
      if (brandsContainer == null) {
        break missingId;
      }
      id = R.id.button_content;
      ConstraintLayout buttonContent = rootView.findViewById(id);
      if (buttonContent == null) {
        break missingId;
      }
      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.progress_add_products;
      FrameLayout progressAddProducts = rootView.findViewById(id);
      if (progressAddProducts == null) {
        break missingId;
      }
      id = R.id.select_category_button;
      AppCompatTextView selectCategoryButton = rootView.findViewById(id);
      if (selectCategoryButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Every lookup has succeeded here; the cast requires the screen's root to be a
      // ConstraintLayout.
      return new FragmentProductListBinding((ConstraintLayout) rootView, addProductButton, brandsChips, brandsContainer, buttonContent, categoryTitle, content, errorStub, progressAddProducts, selectCategoryButton, toolbar);
    }
    // A layout missing only the toolbar reports id/toolbar, and it fails last because that id is
    // checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
