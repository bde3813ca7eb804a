package com.velvinor.partner.finance_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Error state view. Callers set the message text and handle button clicks, and getRoot returns the
 * View passed in.
 */
public final class FinanceErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView message;

  public FinanceErrorLayoutBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
