package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvinor.lib_ui.view.ShimmerView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * progress is typed as a ConstraintLayout, not a progress indicator. The pager and its indicator
 * are also kept as fields.
 */
public final class HomePromotionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IndefinitePagerIndicator indicator;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ViewPager2 promotionBanner;

  /**
   * shimmer is a required argument but is stored nowhere.
   */
  public HomePromotionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndefinitePagerIndicator indicator, @NonNull ConstraintLayout progress,
      @NonNull ViewPager2 promotionBanner, @NonNull ShimmerView shimmer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progress = progress;
    this.promotionBanner = promotionBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
