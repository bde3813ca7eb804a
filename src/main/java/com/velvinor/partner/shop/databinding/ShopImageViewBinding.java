package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Holds the shop image views. The root is a plain View rather than a layout class.
 */
public final class ShopImageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView type;

  /**
   * All five arguments are stored, and none may be null.
   */
  public ShopImageViewBinding(@NonNull View rootView, @NonNull AppCompatImageView cameraIcon,
      @NonNull RoundedCornerImageView image, @NonNull View overlay, @NonNull TextView type) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.image = image;
    this.overlay = overlay;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
