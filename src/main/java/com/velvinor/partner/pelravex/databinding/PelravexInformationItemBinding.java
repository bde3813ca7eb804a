package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The root is a ConstraintLayout, but getRoot returns that same instance typed as a plain View, as
 * ViewBinding requires.
 */
public final class PelravexInformationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PelravexInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
