package com.velvinor.partner.order_feedback.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the top-level option list. selectedOption is a nested binding, so its radio button
 * and change button are reached through it.
 */
public final class FeedbackOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final SelectedOptionViewBinding selectedOption;

  public FeedbackOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView headerText,
      @NonNull RadioGroup options, @NonNull SelectedOptionViewBinding selectedOption) {
    this.rootView = rootView;
    this.options = options;
    this.selectedOption = selectedOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
