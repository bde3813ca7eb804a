package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Exposes the progress indicator, start button and toolbar. The image, title and subtitle are
 * accepted by the constructor but not stored.
 */
public final class FragmentShopBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only progress, startButton and toolbar are kept besides the root.
   */
  public FragmentShopBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View image, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialButton startButton, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
