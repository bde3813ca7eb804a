/*
 * Binds an empty-orders view with a ConstraintLayout root, a title, a message and a
 * MaterialButton. Unlike the sibling bindings, the three-argument inflate runs its own id checks
 * on the new root instead of calling bind. bind runs the same three lookups on a view the caller
 * supplies. Both paths require message, start_shopping_button and title, and throw
 * NullPointerException naming the first absent id.
 */
package com.velvinor.partner.feature_order.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ocd.salesbee.R;

public final class OrdersEmptyItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton startShoppingButton;

  @NonNull
  public final TextView title;

  public OrdersEmptyItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull MaterialButton startShoppingButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.startShoppingButton = startShoppingButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent has no nullability annotation here, but addView dereferences it when attachToParent is
   * true; the single-argument overload passes null with false.
   */
  @NonNull
  public static OrdersEmptyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orders_empty_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Stops at the first missing view and keeps its id for the error message.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = root.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.start_shopping_button;
      MaterialButton startShoppingButton = root.findViewById(id);
      if (startShoppingButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = root.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new OrdersEmptyItemViewBinding((ConstraintLayout) root, message,
          startShoppingButton, title);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds a detached tree by passing a null parent and no attachment.
   */
  @NonNull
  public static OrdersEmptyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keep this lookup list in step with the one in inflate, since the two paths check the layout
   * separately.
   */
  @NonNull
  public static OrdersEmptyItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.start_shopping_button;
      MaterialButton startShoppingButton = rootView.findViewById(id);
      if (startShoppingButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      return new OrdersEmptyItemViewBinding((ConstraintLayout) rootView, message, startShoppingButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
