package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Product card binding with company, image and name fields. It has no bind method, so callers must
 * supply every view.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  public ProductItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView company,
      @NonNull AppCompatImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.company = company;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
