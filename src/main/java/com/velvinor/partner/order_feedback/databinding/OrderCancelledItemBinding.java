/*
 * View binding for the cancelled-order item layout: a ConstraintLayout root with a cancel label,
 * an image and an order-id text. bind checks the three ids in order, throwing with the name of the
 * first absent one. The inflate overloads build the layout detached before binding it.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;

public final class OrderCancelledItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView orderId;

  public OrderCancelledItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelLabel, @NonNull AppCompatImageView image, @NonNull TextView orderId) {
    this.rootView = rootView;
    this.cancelLabel = cancelLabel;
    this.image = image;
    this.orderId = orderId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelledItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_label;
      // The lookup uses the constant directly, but id is set to the same value just before, so the
      // failure message still names cancel_label.
      TextView cancelLabel = rootView.findViewById(R.id.cancel_label);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(R.id.order_id);
      if (orderId == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is cast to ConstraintLayout.
      return new OrderCancelledItemBinding((ConstraintLayout) rootView, cancelLabel, image, orderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderCancelledItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false; a true attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.order_cancelled_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
