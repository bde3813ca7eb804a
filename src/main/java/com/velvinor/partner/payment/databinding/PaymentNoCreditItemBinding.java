/*
 * Binds the payment_no_credit_item layout and keeps only its root and remainingBalance as fields.
 * bind still requires four more children, and the local names it uses differ from the ids it looks
 * up: field comes from line, noCredit from materialCardView and noCreditInfo from name.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class PaymentNoCreditItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView remainingBalance;

  public PaymentNoCreditItemBinding(@NonNull ConstraintLayout rootView, View field,
      @NonNull MaterialCardView noCredit, @NonNull AppCompatTextView noCreditInfo,
      @NonNull MaterialRadioButton radioButton, @NonNull AppCompatTextView remainingBalance) {
    this.rootView = rootView;
    this.remainingBalance = remainingBalance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNoCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNoCreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_no_credit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNoCreditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because these ids are what bind searches for, the error message uses the id, not the local
      // name: a missing field view is reported as line, a missing noCredit as materialCardView.
      id = R.id.line;
      View field = rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView noCredit = rootView.findViewById(id);
      if (noCredit == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView noCreditInfo = rootView.findViewById(id);
      if (noCreditInfo == null) {
        break missingId;
      }

      id = R.id.radio_button;
      MaterialRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // remainingBalance is checked last; if it alone is missing, the four earlier lookups succeed
      // first and the message names remainingBalance.
      id = R.id.remainingBalance;
      AppCompatTextView remainingBalance = rootView.findViewById(id);
      if (remainingBalance == null) {
        break missingId;
      }

      // Arguments follow lookup order, which is also the constructor's parameter order.
      return new PaymentNoCreditItemBinding((ConstraintLayout) rootView, field, noCredit, noCreditInfo, radioButton, remainingBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
