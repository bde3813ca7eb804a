package com.velvinor.partner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.home.ui.MoreMenuButton;

/**
 * Buttons of the more-menu bottom sheet. rootView is typed as a plain View, so code that needs
 * ConstraintLayout methods uses bottomsheet.
 */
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
   * Every menu entry is a MoreMenuButton, so code that sets up one entry works for all five.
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
}
