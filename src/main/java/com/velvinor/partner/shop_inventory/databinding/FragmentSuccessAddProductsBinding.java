package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds view references for the success screen shown after adding products.
 */
public final class FragmentSuccessAddProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton previewShopButton;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSuccessAddProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView illustration, @NonNull MaterialButton previewShopButton,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton shareButton,
      @NonNull TextView title, @NonNull TextView text, @NonNull MaterialToolbar toolbar) {
    // The illustration, title and text arguments are not stored. Only the toolbar, progress
    // indicator and two buttons can be reached.
    this.rootView = rootView;
    this.previewShopButton = previewShopButton;
    this.progress = progress;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
