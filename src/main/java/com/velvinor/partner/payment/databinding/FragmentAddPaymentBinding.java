/*
 * Holds typed references to the fragment_add_payment layout's root, message text, pay button and
 * payment method list. bind looks each child up by id in a fixed order and returns the binding
 * only when all three are found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing view.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentAddPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final RecyclerView paymentMethods;

  public FragmentAddPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull MaterialButton payButton, @NonNull RecyclerView paymentMethods) {
    this.rootView = rootView;
    this.message = message;
    this.payButton = payButton;
    this.paymentMethods = paymentMethods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      // findViewById searches rootView and its descendants, so a view with this id anywhere inside
      // the layout satisfies the check.
      if (message == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentMethods;
      RecyclerView paymentMethods = rootView.findViewById(id);
      if (paymentMethods == null) {
        break missingId;
      }

      return new FragmentAddPaymentBinding((ConstraintLayout) rootView, message, payButton, paymentMethods);
    }
    // getResourceName returns the full package:type/entry form, so a missing payButton yields a
    // message ending in id/payButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
