/*
 * Binds the orders_package_status_count_views layout, whose ConstraintLayout root holds count text
 * views for accepted, challen, ordered, rejected and shipped, a label beside each, and a barrier.
 * inflate builds the tree and hands its root to bind. bind looks up all eleven children in a fixed
 * order and stops at the first absent one, throwing an exception that names it. Only the root and
 * the five count views are kept as fields.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrdersPackageStatusCountViewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accepted;

  @NonNull
  public final TextView challen;

  @NonNull
  public final TextView ordered;

  @NonNull
  public final TextView rejected;

  @NonNull
  public final TextView shipped;

  /**
   * Takes every view bind found, labels and barrier included, and stores the root and the five
   * count views.
   */
  public OrdersPackageStatusCountViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accepted, @NonNull TextView acceptedLabel, @NonNull TextView challen,
      @NonNull TextView challenLabel, @NonNull Barrier countBarrier, @NonNull TextView ordered,
      @NonNull TextView orderedLabel, @NonNull TextView rejected, @NonNull TextView rejectedLabel,
      @NonNull TextView shipped, @NonNull TextView shippedLabel) {
    this.rootView = rootView;
    this.accepted = accepted;
    this.challen = challen;
    this.ordered = ordered;
    this.rejected = rejected;
    this.shipped = shipped;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersPackageStatusCountViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersPackageStatusCountViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the layout root rather than the parent;
    // a given parent still supplies layout parameters, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.orders_package_status_count_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrdersPackageStatusCountViewsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.accepted;
      TextView accepted = rootView.findViewById(id);
      if (accepted == null) {
        break missingId;
      }
      id = R.id.acceptedLabel;
      TextView acceptedLabel = rootView.findViewById(id);
      // Example: if accepted is found but acceptedLabel is not, id is left at R.id.acceptedLabel
      // and the exception message carries that resource name.
      if (acceptedLabel == null) {
        break missingId;
      }
      id = R.id.challen;
      TextView challen = rootView.findViewById(id);
      if (challen == null) {
        break missingId;
      }
      id = R.id.challenLabel;
      TextView challenLabel = rootView.findViewById(id);
      if (challenLabel == null) {
        break missingId;
      }
      id = R.id.countBarrier;
      Barrier countBarrier = rootView.findViewById(id);
      if (countBarrier == null) {
        break missingId;
      }
      id = R.id.ordered;
      TextView ordered = rootView.findViewById(id);
      if (ordered == null) {
        break missingId;
      }
      id = R.id.orderedLabel;
      TextView orderedLabel = rootView.findViewById(id);
      if (orderedLabel == null) {
        break missingId;
      }
      id = R.id.rejected;
      TextView rejected = rootView.findViewById(id);
      if (rejected == null) {
        break missingId;
      }
      id = R.id.rejectedLabel;
      TextView rejectedLabel = rootView.findViewById(id);
      if (rejectedLabel == null) {
        break missingId;
      }
      id = R.id.shipped;
      TextView shipped = rootView.findViewById(id);
      if (shipped == null) {
        break missingId;
      }
      id = R.id.shippedLabel;
      TextView shippedLabel = rootView.findViewById(id);
      if (shippedLabel == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout.
      return new OrdersPackageStatusCountViewsBinding((ConstraintLayout) rootView, accepted, acceptedLabel, challen, challenLabel, countBarrier, ordered, orderedLabel, rejected, rejectedLabel, shipped, shippedLabel);
    }
    // Reached only through a break; getResourceName turns the failing id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
