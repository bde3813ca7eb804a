package com.velvinor.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvinor.partner.home.MoreMenuBottomSheet;

/**
 * Typed access to the main screen's views. The two banner fields are bindings, not views: reach a
 * banner's views through its fields and its container through its getRoot().
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomDeeplinkBannerBinding bannerDeeplink;

  @NonNull
  public final BottomSheetItemBannerBinding bannerOrderFeedback;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FragmentContainerView mainNavHostFragment;

  @NonNull
  public final MoreMenuBottomSheet moreMenu;

  @NonNull
  public final View statusbarBackground;

  /**
   * The CoordinatorLayout passed as rootView is what getRoot() returns for the life of this
   * binding.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomDeeplinkBannerBinding bannerDeeplink,
      @NonNull BottomSheetItemBannerBinding bannerOrderFeedback,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull CoordinatorLayout mainLayoutRoot,
      @NonNull FragmentContainerView mainNavHostFragment,
      @NonNull MoreMenuBottomSheet moreMenu, @NonNull View statusbarBackground) {
    this.rootView = rootView;
    this.bannerDeeplink = bannerDeeplink;
    this.bannerOrderFeedback = bannerOrderFeedback;
    this.bottomNavView = bottomNavView;
    this.mainNavHostFragment = mainNavHostFragment;
    this.moreMenu = moreMenu;
    this.statusbarBackground = statusbarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
