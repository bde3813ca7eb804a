package com.velvinor.partner.finance_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Loading overlay holding a progress indicator. Only the ConstraintLayout root is exposed through
 * getRoot.
 */
public final class FinanceLoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FinanceLoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
