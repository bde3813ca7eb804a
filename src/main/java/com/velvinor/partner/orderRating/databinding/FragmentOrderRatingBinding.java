/*
 * View binding for the order rating screen layout. bind looks up fifteen required child views by
 * id in a fixed order and exposes the root plus nine of them as fields. One of these fields is a
 * nested LayoutFeedbackInputBinding for the input section. The inflate overloads delegate to bind,
 * so every path runs the same checks, and a missing view fails with its resource name instead of
 * leaving a null field.
 */
package com.velvinor.partner.orderRating.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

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

public final class FragmentOrderRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  /**
   * This is the binding of the included input layout, not a plain view, so its children are
   * reached as inputView.amount and inputView.nextButton.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment off so the root still receives the parent's layout params. It is
    // added only when attachToParent is true, and a null parent in that case makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRatingBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so the error path reports exactly the view whose lookup failed.
    int id;
    // The first failed lookup breaks out of this block and skips the return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      id = R.id.dateLabel;
      AppCompatTextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.inputView;
      // Looked up as a plain View because it is the root of an included layout, then handed to
      // that layout's own binding.
      View inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }
      // Binding the nested layout here means a missing child inside it throws from
      // LayoutFeedbackInputBinding.bind before moreAction and the later ids are checked.
      LayoutFeedbackInputBinding binding_inputView = LayoutFeedbackInputBinding.bind(inputView);
      id = R.id.moreAction;
      AppCompatButton moreAction = rootView.findViewById(id);
      if (moreAction == null) {
        break missingId;
      }
      id = R.id.orderID;
      AppCompatTextView orderID = rootView.findViewById(id);
      if (orderID == null) {
        break missingId;
      }
      id = R.id.orderInfo;
      ConstraintLayout orderInfo = rootView.findViewById(id);
      if (orderInfo == null) {
        break missingId;
      }
      id = R.id.productItems;
      ProductsListView productItems = rootView.findViewById(id);
      if (productItems == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      SmileyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.statusLabel;
      AppCompatTextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }
      id = R.id.toolCustomer;
      NestedScrollView toolCustomer = rootView.findViewById(id);
      if (toolCustomer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new FragmentOrderRatingBinding((ConstraintLayout) rootView, appbar, date, dateLabel, divider, errorStub, binding_inputView, moreAction, orderID, orderInfo, productItems, progressBar, ratingBar, statusLabel, toolCustomer, toolbar);
    }
    // Produces a package:type/entry name; for example, a missing toolbar gives a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
