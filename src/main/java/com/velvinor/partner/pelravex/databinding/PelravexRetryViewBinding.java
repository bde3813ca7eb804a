package com.velvinor.partner.pelravex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * button and message are final fields set once in the constructor, so callers use them directly
 * alongside the root from getRoot.
 */
public final class PelravexRetryViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView message;

  public PelravexRetryViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView headline, @NonNull TextView message) {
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
