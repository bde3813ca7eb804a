/*
 * Binds the order_summary_available_item layout, a ConstraintLayout holding a header TextView and
 * a RecyclerView named packagesList, of which only the list is exposed. inflate creates the item,
 * and bind checks both children before building the binding.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class OrderSummaryAvailableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView packagesList;

  public OrderSummaryAvailableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull RecyclerView packagesList) {
    this.rootView = rootView;
    this.packagesList = packagesList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryAvailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root. When attachToParent is
    // true, the caller's parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_summary_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryAvailableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first, so if both children are missing the error names
      // headerTitle.
      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.packagesList;
      RecyclerView packagesList = rootView.findViewById(id);
      if (packagesList == null) {
        break missingId;
      }

      return new OrderSummaryAvailableItemBinding((ConstraintLayout) rootView, headerTitle, packagesList);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
