package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Typed holder for the fullscreen image dialog: a zoomable PhotoView with a circular progress
 * indicator.
 */
public final class FullscreenImageDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView image;

  public final CircularProgressIndicator progress;

  public FullscreenImageDialogBinding(ConstraintLayout rootView,
      PhotoView image, CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
