package com.velvinor.partner.order_feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the send-feedback screen. It holds the progress indicator, status label, image and
 * error stub from one inflated layout.
 */
public final class FragmentSendFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
}
