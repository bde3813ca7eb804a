package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps the root, the continue button and the toolbar. The icon, content, title and subtitle
 * arguments are not stored.
 */
public final class FragmentShopRequestedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only continueButton and toolbar are kept besides the root.
   */
  public FragmentShopRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull AppCompatImageView iconCheck,
      @NonNull NestedScrollView layoutContent, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
