package com.velvinor.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the custom input layout. The root is a plain View, and all fields are fixed
 * at construction.
 */
public final class CustomInputViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * No lookup or null check happens here. Callers must pass the views from the matching layout.
   */
  public CustomInputViewBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull TextView idLabel, @NonNull TextInputEditText input,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.idLabel = idLabel;
    this.input = input;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
