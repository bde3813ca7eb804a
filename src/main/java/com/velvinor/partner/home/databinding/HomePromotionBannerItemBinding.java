package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class HomePromotionBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView bannerImage;

  /**
   * left and right are plain Views that must be passed but are not stored. Only bannerImage is
   * exposed.
   */
  public HomePromotionBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView bannerImage, @NonNull View left, @NonNull View right) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
