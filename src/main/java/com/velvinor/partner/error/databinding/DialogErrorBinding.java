package com.velvinor.partner.error.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the error dialog. The nested errorLayout binding gives access to the error layout's
 * button, image, message and title.
 */
public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  public DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
