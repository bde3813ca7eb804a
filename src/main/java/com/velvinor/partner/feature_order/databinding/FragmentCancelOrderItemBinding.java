package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Typed holder for the cancel-order layout. It exposes the error layout stub and the progress
 * indicator beside the order id, image and cancel label.
 */
public final class FragmentCancelOrderItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cancelLabel;

  public final ErrorLayoutViewStub errorStub;

  public final AppCompatImageView image;

  public final TextView orderId;

  public final CircularProgressIndicator progressBar;

  public FragmentCancelOrderItemBinding(ConstraintLayout rootView,
      TextView cancelLabel, ErrorLayoutViewStub errorStub,
      AppCompatImageView image, TextView orderId,
      CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.cancelLabel = cancelLabel;
    this.errorStub = errorStub;
    this.image = image;
    this.orderId = orderId;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
