/*
 * View binding whose layout consists of a single FeedbackSubOptionsView root; bind only
 * null-checks and casts that root, with no child lookups. inflate returns it detached unless the
 * caller asks for it to be added to a parent.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.order_feedback.ui.FeedbackSubOptionsView;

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

  @NonNull
  public static FeedbackSubOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSubOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that attaching is controlled by attachToParent; a true flag with a null
    // parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.feedback_sub_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSubOptionsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FeedbackSubOptionsItemBinding((FeedbackSubOptionsView) rootView);
  }
}
