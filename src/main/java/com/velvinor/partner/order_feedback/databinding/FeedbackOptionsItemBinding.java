/*
 * View binding for a layout whose root is a FeedbackOptionsView and nothing else. bind does no id
 * lookups and only wraps the root. Inflation builds the view detached and adds it to a parent only
 * when asked.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.order_feedback.ui.FeedbackOptionsView;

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

  @NonNull
  public static FeedbackOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackOptionsItemBinding bind(@NonNull View rootView) {
    // The only check bind makes; a non-null root of any type other than FeedbackOptionsView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FeedbackOptionsItemBinding((FeedbackOptionsView) rootView);
  }
}
