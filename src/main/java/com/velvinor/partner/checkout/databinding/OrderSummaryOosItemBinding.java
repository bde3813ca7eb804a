package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding whose root is a MaterialCardView; buttonView is the only child exposed as a field.
 */
public final class OrderSummaryOosItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonView;

  /**
   * heading and title are both AppCompatTextViews, so swapping them compiles but binds the wrong
   * view.
   */
  public OrderSummaryOosItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView heading, @NonNull MaterialButton buttonView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
