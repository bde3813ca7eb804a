package com.velvinor.partner.order_feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.order_feedback.ui.FeedbackOptionsView;

/**
 * The root is itself the FeedbackOptionsView, so rootView and getRoot give the same custom view.
 */
public final class FeedbackOptionsItemBinding implements ViewBinding {
  @NonNull
  public final FeedbackOptionsView rootView;

  public FeedbackOptionsItemBinding(@NonNull FeedbackOptionsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
