package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the payment confirmation screen. Only backToHomeButton and message are exposed, and
 * getRoot returns the ConstraintLayout passed in.
 */
public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHomeButton;

  @NonNull
  public final TextView message;

  public FragmentPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHomeButton, TextView head, @NonNull TextView message,
      AppCompatImageView subTitle) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
