package com.velvinor.partner.inappreview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Each of the three rating options, average, bad and good, has its own row layout, image and
 * title. All of them are non-null.
 */
public final class InAppReviewWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageRatingAverage;

  @NonNull
  public final AppCompatImageView imageRatingBad;

  @NonNull
  public final AppCompatImageView imageRatingGood;

  @NonNull
  public final LinearLayoutCompat llRatingAverage;

  @NonNull
  public final LinearLayoutCompat llRatingBad;

  @NonNull
  public final LinearLayoutCompat llRatingGood;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialButton ratingButtonCancel;

  @NonNull
  public final MaterialButton ratingButtonSubmit;

  @NonNull
  public final AppCompatTextView titleRatingAverage;

  @NonNull
  public final AppCompatTextView titleRatingBad;

  @NonNull
  public final AppCompatTextView titleRatingGood;

  /**
   * Images, rows and titles come in the order average, bad, good. Same-typed arguments swapped by
   * mistake still compile. titleRatingView is accepted but not stored, so reach it through
   * rootView.
   */
  public InAppReviewWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageRatingAverage,
      @NonNull AppCompatImageView imageRatingBad, @NonNull AppCompatImageView imageRatingGood,
      @NonNull AppCompatTextView titleRatingView, @NonNull LinearLayoutCompat llRatingAverage,
      @NonNull LinearLayoutCompat llRatingBad, @NonNull LinearLayoutCompat llRatingGood,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialButton ratingButtonCancel,
      @NonNull MaterialButton ratingButtonSubmit, @NonNull AppCompatTextView titleRatingAverage,
      @NonNull AppCompatTextView titleRatingBad, @NonNull AppCompatTextView titleRatingGood) {
    this.rootView = rootView;
    this.imageRatingAverage = imageRatingAverage;
    this.imageRatingBad = imageRatingBad;
    this.imageRatingGood = imageRatingGood;
    this.llRatingAverage = llRatingAverage;
    this.llRatingBad = llRatingBad;
    this.llRatingGood = llRatingGood;
    this.progressBar = progressBar;
    this.ratingButtonCancel = ratingButtonCancel;
    this.ratingButtonSubmit = ratingButtonSubmit;
    this.titleRatingAverage = titleRatingAverage;
    this.titleRatingBad = titleRatingBad;
    this.titleRatingGood = titleRatingGood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
