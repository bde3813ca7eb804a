/*
 * Binds the rating dialog layout, which has bad, average and good choices. Each choice has an
 * image, a title and a LinearLayoutCompat container, and the layout also holds a progress
 * indicator plus cancel and submit buttons. inflate builds the tree from its layout resource, and
 * bind checks all thirteen required children in a fixed order before building the binding. Twelve
 * of the thirteen children are exposed as fields; titleRatingView is required but not kept.
 */
package com.velvinor.partner.inappreview.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class InAppReviewWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image, container and title fields come in bad, average and good sets, so code that changes one
   * choice usually touches three fields.
   */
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
   * Parameter order follows the lookups in bind, with titleRatingView fourth; it is accepted but
   * not assigned to any field.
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

  @NonNull
  public static InAppReviewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppReviewWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToParent false so the parent only provides layout params; addView
    // below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.in_app_review_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppReviewWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image views (average, bad, good), titleRatingView, containers, progressBar, the
    // two buttons, then titles. A layout missing both titleRatingView and titleRatingGood reports
    // titleRatingView, since id stops at the first failure.
    missingId: {
      id = R.id.imageRatingAverage;
      AppCompatImageView imageRatingAverage = rootView.findViewById(id);
      if (imageRatingAverage == null) {
        break missingId;
      }
      id = R.id.imageRatingBad;
      AppCompatImageView imageRatingBad = rootView.findViewById(id);
      if (imageRatingBad == null) {
        break missingId;
      }
      id = R.id.imageRatingGood;
      AppCompatImageView imageRatingGood = rootView.findViewById(id);
      if (imageRatingGood == null) {
        break missingId;
      }
      // titleRatingView must be present even though the binding drops it after this check.
      id = R.id.titleRatingView;
      AppCompatTextView titleRatingView = rootView.findViewById(id);
      if (titleRatingView == null) {
        break missingId;
      }
      id = R.id.llRatingAverage;
      LinearLayoutCompat llRatingAverage = rootView.findViewById(id);
      if (llRatingAverage == null) {
        break missingId;
      }
      id = R.id.llRatingBad;
      LinearLayoutCompat llRatingBad = rootView.findViewById(id);
      if (llRatingBad == null) {
        break missingId;
      }
      id = R.id.llRatingGood;
      LinearLayoutCompat llRatingGood = rootView.findViewById(id);
      if (llRatingGood == null) {
        break missingId;
      }
      // The progress indicator is looked up as a LinearProgressIndicator; the assignment throws
      // ClassCastException if the view with this id is another type.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.ratingButtonCancel;
      MaterialButton ratingButtonCancel = rootView.findViewById(id);
      if (ratingButtonCancel == null) {
        break missingId;
      }
      id = R.id.ratingButtonSubmit;
      MaterialButton ratingButtonSubmit = rootView.findViewById(id);
      if (ratingButtonSubmit == null) {
        break missingId;
      }
      id = R.id.titleRatingAverage;
      AppCompatTextView titleRatingAverage = rootView.findViewById(id);
      if (titleRatingAverage == null) {
        break missingId;
      }
      id = R.id.titleRatingBad;
      AppCompatTextView titleRatingBad = rootView.findViewById(id);
      if (titleRatingBad == null) {
        break missingId;
      }
      id = R.id.titleRatingGood;
      AppCompatTextView titleRatingGood = rootView.findViewById(id);
      if (titleRatingGood == null) {
        break missingId;
      }
      // Arguments are passed in the constructor's parameter order, which mixes titleRatingView in
      // before the containers; a reordering here would assign views to the wrong fields without a
      // compile error wherever two neighbouring parameters share a type.
      return new InAppReviewWindowBinding((ConstraintLayout) rootView, imageRatingAverage, imageRatingBad, imageRatingGood, titleRatingView, llRatingAverage, llRatingBad, llRatingGood, progressBar, ratingButtonCancel, ratingButtonSubmit, titleRatingAverage, titleRatingBad, titleRatingGood);
    }
    // The message names the first missing view, such as the resource name for llRatingBad when
    // that container is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
