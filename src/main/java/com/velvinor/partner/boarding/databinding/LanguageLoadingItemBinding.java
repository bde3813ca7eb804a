package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A root-only binding. The loading row exposes just its FrameLayout and no child views.
 */
public final class LanguageLoadingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LanguageLoadingItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
