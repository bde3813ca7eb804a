package com.velvinor.partner.checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.checkout_ui.OrderProgressView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the order confirmation screen, exposing the error stub, order details, progress
 * view, payment button, spinner and scroll container.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final TextView items;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final OrderProgressView orderProgress;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final MaterialButton paymentButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Several parameters share a type, such as the TextViews items, orderId and orderValue or the
   * three Barriers. Swapping two of them still compiles but binds the wrong view, so callers must
   * keep this exact order.
   */
  public FragmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ErrorLayoutViewStub errorStub, @NonNull TextView header,
      @NonNull FrameLayout headerCard, @NonNull TextView items, @NonNull TextView label,
      @NonNull Guideline leftGuideline, @NonNull TextView orderConfirmationText,
      @NonNull Barrier barrier2, @NonNull TextView orderId, @NonNull TextView orderLabel,
      @NonNull OrderProgressView orderProgress, @NonNull TextView orderValue,
      @NonNull TextView progress, @NonNull MaterialButton paymentButton,
      @NonNull CircularProgressIndicator progressBar, @NonNull Guideline rightGuideline,
      @NonNull NestedScrollView scrollContent, @NonNull Barrier totalBarrier) {
    this.rootView = rootView;
    this.errorStub = errorStub;
    this.items = items;
    this.orderId = orderId;
    this.orderProgress = orderProgress;
    this.orderValue = orderValue;
    this.paymentButton = paymentButton;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
