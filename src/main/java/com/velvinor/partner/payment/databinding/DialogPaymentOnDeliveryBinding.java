package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the payment-on-delivery dialog. All four references are final and set once in the
 * constructor, so they point at one view tree for the binding's life.
 */
public final class DialogPaymentOnDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogButtonGotIt;

  @NonNull
  public final AppCompatTextView podDialogDesc;

  @NonNull
  public final AppCompatTextView podDialogTitle;

  public DialogPaymentOnDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogButtonGotIt, @NonNull AppCompatTextView podDialogDesc,
      @NonNull AppCompatTextView podDialogTitle) {
    this.rootView = rootView;
    this.dialogButtonGotIt = dialogButtonGotIt;
    this.podDialogDesc = podDialogDesc;
    this.podDialogTitle = podDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
