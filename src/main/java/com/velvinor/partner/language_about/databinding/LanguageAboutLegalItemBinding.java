package com.velvinor.partner.language_about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class LanguageAboutLegalItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView businessPolicy;

  @NonNull
  public final AppCompatTextView leaveReview;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  /**
   * Argument order is businessPolicy, leaveReview, privacyPolicy, termsAndConditions. All four
   * share one type, so swapped arguments still compile and bind the wrong views.
   */
  public LanguageAboutLegalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView businessPolicy, @NonNull AppCompatTextView leaveReview,
      @NonNull AppCompatTextView privacyPolicy, @NonNull AppCompatTextView termsAndConditions) {
    this.rootView = rootView;
    this.businessPolicy = businessPolicy;
    this.leaveReview = leaveReview;
    this.privacyPolicy = privacyPolicy;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
