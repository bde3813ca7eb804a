/*
 * Gives typed access to the views of the dialog_payment_on_delivery layout: its root, one button
 * and two text views. The inflate overloads create the layout, optionally attach it to a parent,
 * and defer to bind. bind finds all three child views by id and fails with a NullPointerException
 * naming the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;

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

  @NonNull
  public static DialogPaymentOnDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to become layout params for,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentOnDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params;
    // when attaching is asked for, it happens through addView, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.dialog_payment_on_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentOnDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogButtonGotIt;
      MaterialButton dialogButtonGotIt = rootView.findViewById(id);
      if (dialogButtonGotIt == null) {
        break missingId;
      }

      id = R.id.podDialogDesc;
      AppCompatTextView podDialogDesc = rootView.findViewById(id);
      if (podDialogDesc == null) {
        break missingId;
      }

      id = R.id.podDialogTitle;
      AppCompatTextView podDialogTitle = rootView.findViewById(id);
      if (podDialogTitle == null) {
        break missingId;
      }

      // Arguments are positional and the two text views share a type, so swapping podDialogDesc
      // and podDialogTitle would still compile.
      return new DialogPaymentOnDeliveryBinding((ConstraintLayout) rootView, dialogButtonGotIt, podDialogDesc, podDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
