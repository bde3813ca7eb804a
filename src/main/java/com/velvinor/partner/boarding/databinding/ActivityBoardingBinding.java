package com.velvinor.partner.boarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the boarding screen views that callers reach directly. getRoot hands back rootView, so the
 * layout's outer container must stay a CoordinatorLayout.
 */
public final class ActivityBoardingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View benefitsBackground;

  @NonNull
  public final LinearProgressIndicator boardingProgress;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every argument must be non-null. Each one is assigned exactly as passed, and nothing is looked
   * up or inflated here.
   */
  public ActivityBoardingBinding(@NonNull CoordinatorLayout rootView, @NonNull View benefitsBackground,
      @NonNull LinearProgressIndicator boardingProgress, @NonNull ConstraintLayout contentRoot,
      @NonNull FragmentContainerView fragmentHost, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.benefitsBackground = benefitsBackground;
    this.boardingProgress = boardingProgress;
    this.contentRoot = contentRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
