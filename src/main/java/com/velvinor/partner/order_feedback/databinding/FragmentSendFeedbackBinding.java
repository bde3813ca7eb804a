/*
 * View binding for the send-feedback fragment screen, a ConstraintLayout root holding an
 * error-layout stub, an image, a status label and a circular progress indicator. inflate creates
 * the layout detached and adds it to a parent only when attachToParent is true. bind then finds
 * the four views in order and throws, naming the first id that is missing. All four views found
 * are kept as fields.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentSendFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Custom stub view from the error package, found by id like any other view; this binding does
   * not inflate it.
   */
  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final CircularProgressIndicator progressBar;

  public FragmentSendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull AppCompatImageView image,
      @NonNull TextView labelStatus, @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.errorStub = errorStub;
    this.image = image;
    this.labelStatus = labelStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; the root is added to it on the next
    // line when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the message after the block names the view that was
      // not found.
      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.labelStatus;
      TextView labelStatus = rootView.findViewById(id);
      if (labelStatus == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      return new FragmentSendFeedbackBinding((ConstraintLayout) rootView, errorStub, image, labelStatus, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
