/*
 * Binds the payment_bank_item layout and exposes its root, two text views and an image view with
 * id copyText. bind finds bankDetails, bankTitle and copyText in that order and returns the
 * binding only if all three exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentBankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bankDetails and bankTitle share the TextView type and sit next to each other in the
   * constructor, so their order there must match the fields.
   */
  @NonNull
  public final TextView bankDetails;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final AppCompatImageView copyText;

  public PaymentBankItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankDetails,
      @NonNull TextView bankTitle, @NonNull AppCompatImageView copyText) {
    this.rootView = rootView;
    this.bankDetails = bankDetails;
    this.bankTitle = bankTitle;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; the
   * binding returned is the same either way.
   */
  @NonNull
  public static PaymentBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bankDetails;
      TextView bankDetails = rootView.findViewById(id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.bankTitle;
      TextView bankTitle = rootView.findViewById(id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.copyText;
      // The assignment casts to AppCompatImageView, so a different view class under this id throws
      // ClassCastException here.
      AppCompatImageView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      return new PaymentBankItemBinding((ConstraintLayout) rootView, bankDetails, bankTitle, copyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
