package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Card with three bought-item rows, each a nested BoughtItemViewBinding, plus progress and retry
 * views.
 */
public final class HomeRecentlyBoughtItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final BoughtItemViewBinding firstBoughtItem;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final BoughtItemViewBinding secondBoughtItem;

  @NonNull
  public final BoughtItemViewBinding thirdBoughtItem;

  /**
   * emptyFallback is required but not stored. The three rows are kept in the order passed: first,
   * second, third.
   */
  public HomeRecentlyBoughtItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BoughtItemViewBinding firstBoughtItem, @NonNull AppCompatTextView emptyFallback,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton retryButton,
      @NonNull BoughtItemViewBinding secondBoughtItem,
      @NonNull BoughtItemViewBinding thirdBoughtItem) {
    this.rootView = rootView;
    this.firstBoughtItem = firstBoughtItem;
    this.progress = progress;
    this.retryButton = retryButton;
    this.secondBoughtItem = secondBoughtItem;
    this.thirdBoughtItem = thirdBoughtItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
