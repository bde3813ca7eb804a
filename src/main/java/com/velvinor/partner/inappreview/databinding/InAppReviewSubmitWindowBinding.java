package com.velvinor.partner.inappreview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the review submit dialog, with a description, a title and two buttons, none null.
 */
public final class InAppReviewSubmitWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inappReviewDialogDesc;

  @NonNull
  public final AppCompatTextView inappReviewSubmitDialogTitle;

  @NonNull
  public final MaterialButton ratingButtonNotNow;

  @NonNull
  public final MaterialButton ratingButtonRateUs;

  /**
   * The two text views and the two buttons share types, so swapping either pair compiles silently
   * and binds the wrong view.
   */
  public InAppReviewSubmitWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inappReviewDialogDesc,
      @NonNull AppCompatTextView inappReviewSubmitDialogTitle,
      @NonNull MaterialButton ratingButtonNotNow, @NonNull MaterialButton ratingButtonRateUs) {
    this.rootView = rootView;
    this.inappReviewDialogDesc = inappReviewDialogDesc;
    this.inappReviewSubmitDialogTitle = inappReviewSubmitDialogTitle;
    this.ratingButtonNotNow = ratingButtonNotNow;
    this.ratingButtonRateUs = ratingButtonRateUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
