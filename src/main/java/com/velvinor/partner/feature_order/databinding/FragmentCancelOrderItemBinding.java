/*
 * Provides typed access to the fragment_cancel_order_item layout, whose root is a
 * ConstraintLayout. It covers a label, an image, an order id text, a circular progress indicator
 * and an error stub. Both inflate overloads go through bind, which looks up five ids in a fixed
 * order. If any lookup returns null, bind converts that id to its resource name and throws a
 * NullPointerException.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentCancelOrderItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cancelLabel;

  /**
   * The project's own ErrorLayoutViewStub type is found directly by id, so bind fails if the
   * layout uses a different view type under errorStub and the cast does not hold.
   */
  public final ErrorLayoutViewStub errorStub;

  public final AppCompatImageView image;

  public final TextView orderId;

  public final CircularProgressIndicator progressBar;

  public FragmentCancelOrderItemBinding(ConstraintLayout rootView,
      TextView cancelLabel, ErrorLayoutViewStub errorStub,
      AppCompatImageView image, TextView orderId,
      CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.cancelLabel = cancelLabel;
    this.errorStub = errorStub;
    this.image = image;
    this.orderId = orderId;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancel_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentCancelOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // All five children are required. Because lookups stop at the first null, a layout missing
    // both image and orderId reports only image, which is checked first.
    missingId: {
      id = R.id.cancelLabel;
      TextView cancelLabel = rootView.findViewById(id);
      if (cancelLabel == null) {
        break missingId;
      }
      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The constructor receives exactly the views found above, so every field of a binding built
      // here is non-null.
      return new FragmentCancelOrderItemBinding((ConstraintLayout) rootView, cancelLabel, errorStub, image, orderId, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
