package com.velvinor.partner.checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the request confirmation screen; besides the root, only the got-it button is
 * reachable through a field.
 */
public final class FragmentRequestConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gotItButton;

  /**
   * Two Guidelines and two TextViews sit in the argument list, so swapped arguments of the same
   * type still compile; keep this order.
   */
  public FragmentRequestConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gotItButton, @NonNull TextView header, @NonNull FrameLayout headerCard,
      @NonNull Guideline leftGuideline, @NonNull TextView orderConfirmationText,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
