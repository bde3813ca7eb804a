package com.velvinor.partner.orderRating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One text view per rating level. Fields, including nuetral, take their views by constructor
 * position.
 */
public final class RatingBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bad;

  @NonNull
  public final AppCompatTextView good;

  @NonNull
  public final AppCompatTextView nuetral;

  @NonNull
  public final AppCompatTextView veryBad;

  @NonNull
  public final AppCompatTextView veryGood;

  /**
   * All five parameters are AppCompatTextView, so a misordered call compiles and silently swaps
   * rating levels.
   */
  public RatingBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bad,
      @NonNull AppCompatTextView good, @NonNull AppCompatTextView nuetral,
      @NonNull AppCompatTextView veryBad, @NonNull AppCompatTextView veryGood) {
    this.rootView = rootView;
    this.bad = bad;
    this.good = good;
    this.nuetral = nuetral;
    this.veryBad = veryBad;
    this.veryGood = veryGood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
