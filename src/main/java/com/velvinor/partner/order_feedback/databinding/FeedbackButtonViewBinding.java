/*
 * View binding for the feedback button layout, whose root is a ConstraintLayout holding one
 * required button. inflate builds the layout detached and adds it to a parent only on request.
 * bind finds the button by id and throws, naming the id, if it is absent.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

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

  @NonNull
  public static FeedbackButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added explicitly
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.send_feedback;
      MaterialButton sendFeedback = rootView.findViewById(id);
      if (sendFeedback == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new FeedbackButtonViewBinding((ConstraintLayout) rootView, sendFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
