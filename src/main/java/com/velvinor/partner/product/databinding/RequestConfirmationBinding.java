package com.velvinor.partner.product.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds two ConstraintLayouts. rootView_ is what getRoot() returns, and rootView is a separate
 * layout passed in as its own argument.
 */
public final class RequestConfirmationBinding implements ViewBinding {

  public final ConstraintLayout rootView_;

  public final ErrorLayoutViewStub errorStub;

  public final MaterialButton gotItButton;

  public final LottieAnimationView loading;

  public final ConstraintLayout rootView;

  public final LottieAnimationView success;

  public final MaterialToolbar toolbar;

  public RequestConfirmationBinding(ConstraintLayout rootView_,
      ErrorLayoutViewStub errorStub, MaterialButton gotItButton,
      TextView info, FrameLayout loading, Guideline loadingGuideline,
      LottieAnimationView loadingLottie, TextView success,
      Guideline successGuideline, ConstraintLayout rootView,
      LottieAnimationView successView, MaterialToolbar toolbar) {
    this.rootView_ = rootView_;
    this.errorStub = errorStub;
    this.gotItButton = gotItButton;
    // Holds the Lottie view, not the FrameLayout parameter of the same name.
    this.loading = loadingLottie;
    this.rootView = rootView;
    // Holds successView, not the TextView parameter named success.
    this.success = successView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView_;
  }
}
