/*
 * Binds the payment_pay_later_item layout and keeps its root and a button as fields. bind requires
 * three children in order: button, riskyCipCheckoutTc and tradeCreditTcLink. The two TextViews go
 * to the constructor and are not stored.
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

public final class PaymentPayLaterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  public PaymentPayLaterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, TextView riskyCipCheckoutTc,
      @NonNull TextView tradeCreditTcLink) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPayLaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPayLaterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater produce layout params for that
    // parent; the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.payment_pay_later_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPayLaterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.riskyCipCheckoutTc;
      TextView riskyCipCheckoutTc = rootView.findViewById(id);
      if (riskyCipCheckoutTc == null) {
        break missingId;
      }

      id = R.id.tradeCreditTcLink;
      TextView tradeCreditTcLink = rootView.findViewById(id);
      if (tradeCreditTcLink == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the two TextView arguments are adjacent, so
      // they would compile in either order.
      return new PaymentPayLaterItemBinding((ConstraintLayout) rootView, button, riskyCipCheckoutTc, tradeCreditTcLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
