package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * getRoot always returns the ConstraintLayout passed to the constructor, not a copy or a newly
 * created view.
 */
public final class PelravexLoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PelravexLoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
