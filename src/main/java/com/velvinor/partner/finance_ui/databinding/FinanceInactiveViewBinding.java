package com.velvinor.partner.finance_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Inactive state view with an action button and an errorMessage text. Its root is the plain View
 * handed in by the caller.
 */
public final class FinanceInactiveViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView errorMessage;

  public FinanceInactiveViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView inactiveMessage, @NonNull TextView errorMessage,
      @NonNull TextView loanDescription, @NonNull TextView poweredByText) {
    this.rootView = rootView;
    this.button = button;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
