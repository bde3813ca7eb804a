package com.velvinor.partner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps two ConstraintLayout references. getRoot() returns rootView_, while rootView is a separate
 * argument and need not be the same view.
 */
public final class BottomSheetItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton buttonFeedback;

  @NonNull
  public final ConstraintLayout rootView;

  public BottomSheetItemBannerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton buttonFeedback, @NonNull TextView labelBody,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.buttonFeedback = buttonFeedback;
    this.rootView = rootView;
  }

  /**
   * Returns rootView_, not the field named rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }
}
