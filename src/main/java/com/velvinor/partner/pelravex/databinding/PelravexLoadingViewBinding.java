package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.ShimmerView;

/**
 * The root is typed as a plain View, so any view class fits here. getRoot returns exactly the
 * instance given at construction.
 */
public final class PelravexLoadingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PelravexLoadingViewBinding(@NonNull View rootView, @NonNull ShimmerView loading1,
      @NonNull AppCompatTextView loading2Label, @NonNull ShimmerView loading2,
      @NonNull ShimmerView loading3, @NonNull ShimmerView loading4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
