package com.velvinor.partner.product.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The text view is taken by the constructor but not kept, so only the root is reachable from this
 * binding.
 */
public final class AlreadyRequestedViewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public AlreadyRequestedViewBinding(ConstraintLayout rootView,
      AppCompatTextView textView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
