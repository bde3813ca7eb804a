package com.velvinor.partner.orderRating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.orderRating.ui.ProductsListView;
import com.velvinor.partner.orderRating.ui.SmileyRatingBar;

/**
 * References into the order rating layout. inputView is a nested binding, not a View, so its
 * widgets are reached through it.
 */
public final class FragmentOrderRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final LayoutFeedbackInputBinding inputView;

  @NonNull
  public final AppCompatButton moreAction;

  @NonNull
  public final AppCompatTextView orderID;

  @NonNull
  public final ProductsListView productItems;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final SmileyRatingBar ratingBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Several parameters share a type, such as AppCompatTextView or ConstraintLayout. The argument
   * order must match the names, because a swapped call still compiles.
   */
  public FragmentOrderRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView dateLabel, @NonNull View divider,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull LayoutFeedbackInputBinding inputView,
      @NonNull AppCompatButton moreAction, @NonNull AppCompatTextView orderID,
      @NonNull ConstraintLayout orderInfo, @NonNull ProductsListView productItems,
      @NonNull CircularProgressIndicator progressBar, @NonNull SmileyRatingBar ratingBar,
      @NonNull AppCompatTextView statusLabel, @NonNull NestedScrollView toolCustomer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.errorStub = errorStub;
    this.inputView = inputView;
    this.moreAction = moreAction;
    this.orderID = orderID;
    this.productItems = productItems;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top ConstraintLayout, not the toolbar or scroll view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
