package com.velvinor.partner.product.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Both text views are passed in but not stored, so callers reach them only through the root.
 */
public final class AvailableOnRequestViewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public AvailableOnRequestViewBinding(ConstraintLayout rootView,
      AppCompatTextView label, AppCompatTextView available) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
