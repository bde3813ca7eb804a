package com.velvinor.partner.order_feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the feedback button layout. rootView is the ConstraintLayout returned by getRoot,
 * and sendFeedback is the button inside it.
 */
public final class FeedbackButtonViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton sendFeedback;

  public FeedbackButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton sendFeedback) {
    this.rootView = rootView;
    this.sendFeedback = sendFeedback;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
