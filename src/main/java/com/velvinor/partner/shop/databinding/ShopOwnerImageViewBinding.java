package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Like ShopImageViewBinding but without a type label. The root is a plain View.
 */
public final class ShopOwnerImageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final View overlay;

  /**
   * All four arguments are stored, and none may be null.
   */
  public ShopOwnerImageViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView cameraIcon, @NonNull RoundedCornerImageView image,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.image = image;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
