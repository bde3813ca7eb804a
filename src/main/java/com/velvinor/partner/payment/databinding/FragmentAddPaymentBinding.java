package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the add-payment screen: a message, the pay button and the payment methods list. Fields
 * are final, so each new inflation needs a new binding.
 */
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
}
