package com.velvinor.partner.orderRating.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds fixed references into the order confirmation layout. The fields are final, so a recreated
 * view needs a new binding.
 */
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

  /**
   * Both MaterialButton parameters share one type, so swapping them still compiles but leaves each
   * field pointing at the other button.
   */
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
}
