/*
 * Binds the order_status_item_view layout, a ConstraintLayout row with a title, a quantity text, a
 * status bar view, a status mark image and a view challan button, to typed fields. inflate creates
 * the tree and calls bind. bind requires six ids in a fixed order, including a barrier, and throws
 * a NullPointerException with the resource name of the first missing id.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class OrderStatusItemViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView quantityText;

  public final View statusBar;

  public final AppCompatImageView statusMark;

  public final AppCompatTextView titleStatus;

  public final MaterialButton viewChallan;

  /**
   * barrier is received because bind checks it, but only the five other children and the root are
   * stored.
   */
  public OrderStatusItemViewBinding(ConstraintLayout rootView, Barrier barrier,
      AppCompatTextView quantityText, View statusBar,
      AppCompatImageView statusMark, AppCompatTextView titleStatus,
      MaterialButton viewChallan) {
    this.rootView = rootView;
    this.quantityText = quantityText;
    this.statusBar = statusBar;
    this.statusMark = statusMark;
    this.titleStatus = titleStatus;
    this.viewChallan = viewChallan;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_status_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrderStatusItemViewBinding bind(@NonNull View rootView) {
    int id;
    // barrier is checked first, so a layout lacking it fails before any stored view is looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.quantityText;
      AppCompatTextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }
      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.statusMark;
      AppCompatImageView statusMark = rootView.findViewById(id);
      if (statusMark == null) {
        break missingId;
      }
      id = R.id.titleStatus;
      AppCompatTextView titleStatus = rootView.findViewById(id);
      if (titleStatus == null) {
        break missingId;
      }
      id = R.id.viewChallan;
      MaterialButton viewChallan = rootView.findViewById(id);
      if (viewChallan == null) {
        break missingId;
      }
      // This line is reached only after all six lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new OrderStatusItemViewBinding((ConstraintLayout) rootView, barrier, quantityText, statusBar, statusMark, titleStatus, viewChallan);
    }
    // getResourceName converts the stored int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
