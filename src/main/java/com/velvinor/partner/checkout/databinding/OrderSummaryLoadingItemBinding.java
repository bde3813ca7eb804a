/*
 * Wraps the order_summary_loading_item layout, whose ConstraintLayout root has no child views that
 * bind checks or exposes; callers get only the root.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrderSummaryLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OrderSummaryLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.order_summary_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryLoadingItemBinding bind(@NonNull View rootView) {
    // Only a null root is rejected. No child lookups run, so any layout whose root is a
    // ConstraintLayout passes the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new OrderSummaryLoadingItemBinding((ConstraintLayout) rootView);
  }
}
