/*
 * Wraps a shop item whose root is a MaterialCardView. It exposes that card through getRoot and its
 * MaterialButton as a public field. The constructor receives views that were already found and
 * does no lookup of its own.
 */
package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class HomeMyShopItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  public HomeMyShopItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull AppCompatTextView title, @NonNull TextView view,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
