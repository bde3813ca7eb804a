/*
 * Binds the dialog layout that asks the user to rate. inflate builds the tree from its layout
 * resource, and bind looks up the description text, the title, and the not-now and rate-us
 * buttons. All four are stored next to the ConstraintLayout root. If any one is missing, bind
 * throws and reports the first absent view in lookup order.
 */
package com.velvinor.partner.inappreview.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class InAppReviewSubmitWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field is set once in the constructor and never null once bind succeeds.
   */
  @NonNull
  public final AppCompatTextView inappReviewDialogDesc;

  @NonNull
  public final AppCompatTextView inappReviewSubmitDialogTitle;

  @NonNull
  public final MaterialButton ratingButtonNotNow;

  @NonNull
  public final MaterialButton ratingButtonRateUs;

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

  @NonNull
  public static InAppReviewSubmitWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppReviewSubmitWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; it is attached below, so a null parent with
    // attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.in_app_review_submit_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppReviewSubmitWindowBinding bind(@NonNull View rootView) {
    int id;
    // The break exits with id still set to the failing lookup; if ratingButtonNotNow is absent,
    // ratingButtonRateUs is never checked and the message names ratingButtonNotNow.
    missingId: {
      id = R.id.inappReviewDialogDesc;
      AppCompatTextView inappReviewDialogDesc = rootView.findViewById(id);
      if (inappReviewDialogDesc == null) {
        break missingId;
      }
      id = R.id.inappReviewSubmitDialogTitle;
      AppCompatTextView inappReviewSubmitDialogTitle = rootView.findViewById(id);
      if (inappReviewSubmitDialogTitle == null) {
        break missingId;
      }
      id = R.id.ratingButtonNotNow;
      MaterialButton ratingButtonNotNow = rootView.findViewById(id);
      if (ratingButtonNotNow == null) {
        break missingId;
      }
      id = R.id.ratingButtonRateUs;
      MaterialButton ratingButtonRateUs = rootView.findViewById(id);
      if (ratingButtonRateUs == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout at the top of the layout.
      return new InAppReviewSubmitWindowBinding((ConstraintLayout) rootView, inappReviewDialogDesc, inappReviewSubmitDialogTitle, ratingButtonNotNow, ratingButtonRateUs);
    }
    // The resource name of the first missing id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
