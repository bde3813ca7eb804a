/*
 * Binds the payment_order_amount_item layout and exposes its root and an amount text. bind also
 * requires a TextView with id separator, passes it to the constructor and keeps no field for it.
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
import androidx.viewbinding.ViewBinding;

public final class PaymentOrderAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  public PaymentOrderAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, TextView separator) {
    this.rootView = rootView;
    this.amount = amount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOrderAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOrderAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_order_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOrderAmountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.separator;
      // The result is assigned to TextView, so a separator of another view class under this id
      // throws ClassCastException rather than reaching the null check.
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new PaymentOrderAmountItemBinding((ConstraintLayout) rootView, amount, separator);
    }
    // With amount missing, id is R.id.amount at the break and the separator lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
