package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Binding for the flash sale row; it exposes only its root and the banner image view.
 */
public final class HomeFlashSaleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView bannerImage;

  public HomeFlashSaleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
