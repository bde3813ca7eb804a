/*
 * Binds the payment_final_amount_item layout and exposes its root, a message text, a pay button
 * and totalPrice. bind requires seven children, from amount through totalPrice. amount,
 * amountTitle, divider and totalPriceLabel are checked and passed to the constructor, which stores
 * only message, payButton and totalPrice.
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

import com.google.android.material.button.MaterialButton;

public final class PaymentFinalAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton payButton;

  /**
   * totalPrice is the only one of the price and amount texts kept as a field; totalPriceLabel,
   * amount and amountTitle are reachable only through getRoot().
   */
  @NonNull
  public final TextView totalPrice;

  /**
   * The constructor has eight parameters for four fields. totalPriceLabel precedes totalPrice,
   * matching bind's lookup order, and both are TextViews, so a swapped call still compiles.
   */
  public PaymentFinalAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView amountTitle, @NonNull View divider,
      @NonNull TextView message, @NonNull MaterialButton payButton,
      @NonNull TextView totalPriceLabel, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.message = message;
    this.payButton = payButton;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFinalAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFinalAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_final_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFinalAmountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountTitle;
      TextView amountTitle = rootView.findViewById(id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up as a plain View, so it passes for any view class, but its absence
      // still aborts the bind.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = rootView.findViewById(id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      // totalPrice is checked after totalPriceLabel, so if both are missing the message names
      // totalPriceLabel, the first to return null.
      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      return new PaymentFinalAmountItemBinding((ConstraintLayout) rootView, amount, amountTitle, divider, message, payButton, totalPriceLabel, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
