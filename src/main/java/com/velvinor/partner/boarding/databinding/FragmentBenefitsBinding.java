package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;

/**
 * The benefits step exposes its root and the join-now button.
 */
public final class FragmentBenefitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton joinNowButton;

  /**
   * The benefits argument is a nested binding, not a View, so it must be built before this one.
   */
  public FragmentBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BenefitContentBinding benefits, @NonNull FadingEdgeNestedScrollView contentRoot,
      @NonNull MaterialButton joinNowButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.joinNowButton = joinNowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
