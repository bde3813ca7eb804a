package com.velvinor.partner.order_feedback.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the sub-option list. It has headerText and the options group, and the nested
 * selectedOption binding holds the chosen entry's views.
 */
public final class FeedbackSubOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final SelectedOptionViewBinding selectedOption;

  public FeedbackSubOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subHeaderText,
      @NonNull RadioGroup options, @NonNull SelectedOptionViewBinding selectedOption) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.options = options;
    this.selectedOption = selectedOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
