package com.velvinor.partner.finance_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its root, and getRoot returns the View given to the constructor.
 */
public final class FinanceApplyForCreditViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FinanceApplyForCreditViewBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull TextView tenureDescription, @NonNull TextView button) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
