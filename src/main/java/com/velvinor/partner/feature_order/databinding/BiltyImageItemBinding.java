package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Typed holder for a bilty image item. getRoot returns the FrameLayout passed in, and image is the
 * only child kept.
 */
public final class BiltyImageItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RoundedCornerImageView image;

  public BiltyImageItemBinding(FrameLayout rootView,
      RoundedCornerImageView image, View overlay) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
