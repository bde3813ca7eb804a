package com.velvinor.partner.order_feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the free-text feedback input. input is the editable field, held inside
 * inputViewLayout. headerText and backgroundView belong to the same layout.
 */
public final class FeedbackInputViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputViewLayout;

  public FeedbackInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull AppCompatTextView headerText, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputViewLayout,
      @NonNull AppCompatTextView maxCharactersText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerText = headerText;
    this.input = input;
    this.inputViewLayout = inputViewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
