package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.pelravex.ui.PelraVexView;

/**
 * The root is the PelraVexView itself, so getRoot yields that view, not a container.
 */
public final class PelravexViewBinding implements ViewBinding {
  @NonNull
  public final PelraVexView rootView;

  public PelravexViewBinding(@NonNull PelraVexView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
