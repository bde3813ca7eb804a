/*
 * Binds the fragment_orders_payment layout, a ConstraintLayout with a list, a floating bottom
 * button and a linear progress bar, to typed fields. inflate creates the tree and delegates to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.lib_ui.view.FloatingBottomButton;

public final class FragmentOrdersPaymentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView content;

  public final FloatingBottomButton paymentButton;

  public final LinearProgressIndicator progress;

  public FragmentOrdersPaymentBinding(ConstraintLayout rootView,
      RecyclerView content, FloatingBottomButton paymentButton,
      LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.content = content;
    this.paymentButton = paymentButton;
    this.progress = progress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is false, a non-null parent is still used here so that the root gets
    // layout params matching that container.
    View root = inflater.inflate(R.layout.fragment_orders_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentOrdersPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, then paymentButton, then progress. If two views are missing, the
    // message names the one that comes first in this order.
    missingId: {
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.paymentButton;
      FloatingBottomButton paymentButton = rootView.findViewById(id);
      if (paymentButton == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The binding is built only after all three children resolve, so none of its fields is null.
      return new FragmentOrdersPaymentBinding((ConstraintLayout) rootView, content, paymentButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
