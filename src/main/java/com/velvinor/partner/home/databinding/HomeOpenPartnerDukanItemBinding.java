package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class HomeOpenPartnerDukanItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton openDukan;

  /**
   * image and info are required arguments but are not stored. openDukan is the only child view
   * exposed besides the card root.
   */
  public HomeOpenPartnerDukanItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialButton openDukan,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.openDukan = openDukan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
