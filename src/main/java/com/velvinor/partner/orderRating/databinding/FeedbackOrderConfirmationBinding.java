/*
 * View binding for the feedback order confirmation layout. It wraps a ConstraintLayout root and
 * looks up six required child views by id, exposing them as final fields. Both inflate overloads
 * go through bind, which fails fast with the resource name of the first child it cannot find.
 */
package com.velvinor.partner.orderRating.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FeedbackOrderConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueShoppingButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton rateAnotherOrderButton;

  public FeedbackOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueShoppingButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull AppCompatImageView image, @NonNull TextView labelStatus,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialButton rateAnotherOrderButton) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.errorStub = errorStub;
    this.image = image;
    this.labelStatus = labelStatus;
    this.progressBar = progressBar;
    this.rateAnotherOrderButton = rateAnotherOrderButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the root gets the parent's layout params but is added only on
    // request. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feedback_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackOrderConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it identifies the first missing view in lookup
    // order.
    int id;
    // Any failed lookup jumps past the return to the error path below.
    missingId: {
      id = R.id.continueShoppingButton;
      MaterialButton continueShoppingButton = rootView.findViewById(id);
      if (continueShoppingButton == null) {
        break missingId;
      }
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
      id = R.id.rateAnotherOrderButton;
      MaterialButton rateAnotherOrderButton = rootView.findViewById(id);
      if (rateAnotherOrderButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new FeedbackOrderConfirmationBinding((ConstraintLayout) rootView, continueShoppingButton, errorStub, image, labelStatus, progressBar, rateAnotherOrderButton);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing image view
    // yields a message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
