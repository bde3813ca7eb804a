/*
 * Binds home_promotion_banner: a ConstraintLayout holding a ViewPager2 of banners, an indefinite
 * pager indicator, a progress container and a shimmer view. bind checks indicator, progress,
 * promotion_banner and shimmer in that order, throwing a NullPointerException naming the first one
 * not found. The binding keeps the root, the indicator, the progress container and the pager, and
 * inflate builds the layout and then binds it.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvinor.lib_ui.view.ShimmerView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class HomePromotionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Pager indicator under indicator. Callers link it to promotionBanner so the dots follow the
   * current page.
   */
  @NonNull
  public final IndefinitePagerIndicator indicator;

  /**
   * A ConstraintLayout found under the ID progress, not a progress widget. The generic lookup
   * throws a ClassCastException if that view has another type.
   */
  @NonNull
  public final ConstraintLayout progress;

  /**
   * ViewPager2 under promotion_banner, which shows the banner pages.
   */
  @NonNull
  public final ViewPager2 promotionBanner;

  /**
   * Keeps the root, indicator, progress container and pager. The shimmer argument is required by
   * bind but not stored.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromotionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. It is added to parent afterwards
    // only when asked.
    View root = inflater.inflate(R.layout.home_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to the view just searched.
    missingId: {
      id = R.id.indicator;
      IndefinitePagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.progress;
      ConstraintLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.promotion_banner;
      ViewPager2 promotionBanner = rootView.findViewById(id);
      if (promotionBanner == null) {
        break missingId;
      }
      id = R.id.shimmer;
      ShimmerView shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }
      // Reached only after all four views were found under the root.
      return new HomePromotionBannerBinding((ConstraintLayout) rootView, indicator, progress, promotionBanner, shimmer);
    }
    // Example: indicator, progress and promotion_banner exist but shimmer does not, so id equals
    // R.id.shimmer and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
