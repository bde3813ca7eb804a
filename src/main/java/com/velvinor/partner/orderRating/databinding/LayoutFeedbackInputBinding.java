package com.velvinor.partner.orderRating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Nested in FragmentOrderRatingBinding as inputView. amount holds the TextInputEditText itself, so
 * typed text is read from it directly.
 */
public final class LayoutFeedbackInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final MaterialButton nextButton;

  public LayoutFeedbackInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountField,
      @NonNull AppCompatTextView amountLabel, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
