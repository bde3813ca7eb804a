package com.velvinor.partner.order_feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.order_feedback.ui.FeedbackSubOptionsView;

/**
 * The root is itself the FeedbackSubOptionsView, so rootView and getRoot give the same custom
 * view.
 */
public final class FeedbackSubOptionsItemBinding implements ViewBinding {
  @NonNull
  public final FeedbackSubOptionsView rootView;

  public FeedbackSubOptionsItemBinding(@NonNull FeedbackSubOptionsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
