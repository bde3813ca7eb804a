package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Card holding three popular chemical rows, each with its own nested binding, plus progress and
 * retry views.
 */
public final class HomePopularChemicalsItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final PopularChemicalItemBinding firstPopularChemicalItem;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final PopularChemicalItemBinding secondPopularChemicalItem;

  @NonNull
  public final PopularChemicalItemBinding thirdPopularChemicalItem;

  /**
   * emptyFallback is required but not stored. The three nested bindings are kept in the order
   * passed, matching the names first, second and third.
   */
  public HomePopularChemicalsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull PopularChemicalItemBinding firstPopularChemicalItem,
      @NonNull AppCompatTextView emptyFallback,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton retryButton,
      @NonNull PopularChemicalItemBinding secondPopularChemicalItem,
      @NonNull PopularChemicalItemBinding thirdPopularChemicalItem) {
    this.rootView = rootView;
    this.firstPopularChemicalItem = firstPopularChemicalItem;
    this.progress = progress;
    this.retryButton = retryButton;
    this.secondPopularChemicalItem = secondPopularChemicalItem;
    this.thirdPopularChemicalItem = thirdPopularChemicalItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
