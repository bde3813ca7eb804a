package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one bank detail row: title, details and the copyText image. bankDetails and bankTitle
 * share a type, so their constructor order must not be swapped.
 */
public final class PaymentBankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
}
