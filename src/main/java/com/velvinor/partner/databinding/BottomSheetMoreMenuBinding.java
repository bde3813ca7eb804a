/*
 * Gives typed access to the more-menu bottom sheet: its container, a scroll view, a title, and
 * five menu buttons for shop, orders, profile, rate and feedback, and settings. Unlike the
 * detached layouts, inflate always adds the layout's views into the given parent and then binds
 * that parent. rootView is therefore the caller's container, not a view created from the layout.
 * bind searches under the root and throws for the first id it cannot find. The title and scroll
 * view must exist, but only the container and the five buttons are kept.
 */
package com.velvinor.partner.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.home.ui.MoreMenuButton;

public final class BottomSheetMoreMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout bottomsheet;

  @NonNull
  public final MoreMenuButton moreMenuMyShop;

  @NonNull
  public final MoreMenuButton moreMenuOrders;

  @NonNull
  public final MoreMenuButton moreMenuProfile;

  @NonNull
  public final MoreMenuButton moreMenuRateFeedback;

  @NonNull
  public final MoreMenuButton moreMenuSettings;

  /**
   * rootView is whatever view was bound, which after inflate is the parent passed in rather than a
   * layout root.
   */
  public BottomSheetMoreMenuBinding(@NonNull View rootView, @NonNull ConstraintLayout bottomsheet,
      @NonNull MoreMenuButton moreMenuMyShop, @NonNull MoreMenuButton moreMenuOrders,
      @NonNull MoreMenuButton moreMenuProfile, @NonNull MoreMenuButton moreMenuRateFeedback,
      @NonNull MoreMenuButton moreMenuSettings, @NonNull TextView moreMenuTitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.moreMenuMyShop = moreMenuMyShop;
    this.moreMenuOrders = moreMenuOrders;
    this.moreMenuProfile = moreMenuProfile;
    this.moreMenuRateFeedback = moreMenuRateFeedback;
    this.moreMenuSettings = moreMenuSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: the parent is required because the inflated views are placed
   * directly inside it.
   */
  @NonNull
  public static BottomSheetMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail at once with the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so the
    // result is ignored and parent itself is bound next.
    inflater.inflate(R.layout.bottom_sheet_more_menu, parent);
    // Lookups run over the whole parent; if the parent already held a view with one of these ids,
    // findViewById returns the first match it reaches in its depth-first search.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomsheet;
      ConstraintLayout bottomsheet = rootView.findViewById(id);
      if (bottomsheet == null) {
        break missingId;
      }
      id = R.id.more_menu_my_shop;
      MoreMenuButton moreMenuMyShop = rootView.findViewById(id);
      if (moreMenuMyShop == null) {
        break missingId;
      }
      id = R.id.more_menu_orders;
      MoreMenuButton moreMenuOrders = rootView.findViewById(id);
      if (moreMenuOrders == null) {
        break missingId;
      }
      id = R.id.more_menu_profile;
      MoreMenuButton moreMenuProfile = rootView.findViewById(id);
      if (moreMenuProfile == null) {
        break missingId;
      }
      id = R.id.more_menu_rate_feedback;
      MoreMenuButton moreMenuRateFeedback = rootView.findViewById(id);
      if (moreMenuRateFeedback == null) {
        break missingId;
      }
      id = R.id.more_menu_settings;
      MoreMenuButton moreMenuSettings = rootView.findViewById(id);
      if (moreMenuSettings == null) {
        break missingId;
      }
      id = R.id.more_menu_title;
      TextView moreMenuTitle = rootView.findViewById(id);
      if (moreMenuTitle == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      // No cast is applied, so any View type works as the root.
      return new BottomSheetMoreMenuBinding(rootView, bottomsheet, moreMenuMyShop, moreMenuOrders, moreMenuProfile, moreMenuRateFeedback, moreMenuSettings, moreMenuTitle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
