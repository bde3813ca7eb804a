package com.velvinor.partner.checkout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the summary's address row, exposing the address text and the change button.
 */
public final class OrderSummaryAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final MaterialButton changeButton;

  /**
   * Any TextView fits headerTitle, including the address view itself, so argument order must be
   * kept.
   */
  public OrderSummaryAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView chevron,
      @NonNull MaterialButton changeButton, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.address = address;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
