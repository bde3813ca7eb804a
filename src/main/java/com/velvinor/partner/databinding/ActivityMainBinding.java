/*
 * Holds typed references to the main screen's views: the bottom navigation bar, the navigation
 * host container, the more-menu sheet, a status-bar background view and two banners. Each banner
 * is wrapped in its own child binding. inflate loads the layout and hands its root to bind, which
 * looks the views up in a fixed order. The banner views are bound as soon as they are found, so a
 * view missing inside a banner fails while this bind is still running. The binding is returned
 * only when every lookup has succeeded.
 */
package com.velvinor.partner.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvinor.partner.home.MoreMenuBottomSheet;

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
   * mainLayoutRoot is required by bind but not stored; the root itself is still available through
   * rootView and getRoot.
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches manually, so the root handed to bind is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message below.
    int id;
    missingId: {
      id = R.id.banner_deeplink;
      View bannerDeeplinkView = rootView.findViewById(id);
      if (bannerDeeplinkView == null) {
        break missingId;
      }
      // Binding the banner straight away applies that banner's own required-view checks. If one of
      // its inner views is absent, the exception comes from BottomDeeplinkBannerBinding.bind and
      // names the inner id, not banner_deeplink.
      BottomDeeplinkBannerBinding bannerDeeplinkBinding = BottomDeeplinkBannerBinding.bind(bannerDeeplinkView);
      id = R.id.banner_order_feedback;
      View bannerOrderFeedbackView = rootView.findViewById(id);
      if (bannerOrderFeedbackView == null) {
        break missingId;
      }
      // Same nested pattern as the deep-link banner: the order-feedback banner's own lookups run
      // here and can throw before the remaining top-level views are checked.
      BottomSheetItemBannerBinding bannerOrderFeedbackBinding = BottomSheetItemBannerBinding.bind(bannerOrderFeedbackView);
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }
      id = R.id.main_layout_root;
      // findViewById also matches the view it is called on, so this lookup succeeds when rootView
      // itself carries the main_layout_root id.
      CoordinatorLayout mainLayoutRoot = rootView.findViewById(id);
      if (mainLayoutRoot == null) {
        break missingId;
      }
      id = R.id.main_nav_host_fragment;
      FragmentContainerView mainNavHostFragment = rootView.findViewById(id);
      if (mainNavHostFragment == null) {
        break missingId;
      }
      id = R.id.more_menu;
      MoreMenuBottomSheet moreMenu = rootView.findViewById(id);
      if (moreMenu == null) {
        break missingId;
      }
      id = R.id.statusbar_background;
      View statusbarBackground = rootView.findViewById(id);
      if (statusbarBackground == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout, so the layout's top-level view must be of that
      // type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bannerDeeplinkBinding, bannerOrderFeedbackBinding, bottomNavView, mainLayoutRoot, mainNavHostFragment, moreMenu, statusbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
