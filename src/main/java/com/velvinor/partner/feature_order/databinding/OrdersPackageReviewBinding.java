/*
 * Binds the orders_package_review layout. inflate builds the view tree and hands its root to bind.
 * bind checks that the child with id view exists and wraps the ConstraintLayout root, which
 * getRoot then returns.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrdersPackageReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OrdersPackageReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View view) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersPackageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersPackageReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent,
    // while a given parent still supplies layout parameters; attaching with addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.orders_package_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrdersPackageReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws.
      return new OrdersPackageReviewBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
