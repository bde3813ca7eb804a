package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Exposes only the action button and the close button. description, textView4 and textView5 are
 * required constructor arguments, but no field keeps them.
 */
public final class HomeLegalItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageButton closeBanner;

  public HomeLegalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageButton closeBanner,
      @NonNull AppCompatTextView description, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button = button;
    this.closeBanner = closeBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
