package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Views of the order-booked screen. Unlike the sibling bindings, the root field is named
 * rootView_, and getRoot returns it.
 */
public final class FragmentOrderBookedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final ConstraintLayout outOfStockLayout;

  @NonNull
  public final AppCompatTextView paymentAwaitingTitle;

  @NonNull
  public final TextView paymentMode;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView toPayLabel;

  @NonNull
  public final TextView youSaved;

  @NonNull
  public final TextView youSavedLabel;

  /**
   * Thirty arguments, many of the same type (TextView, Barrier, AppCompatImageView), so the
   * compiler cannot catch a swapped pair. rootView_ and confirmLayout are both ConstraintLayout.
   * Swapping the first and third arguments would make getRoot return the wrong view. Callers must
   * pass views in exactly this order, with toPayTitle before toPay and toPayLabel.
   */
  public FragmentOrderBookedBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView approved, @NonNull ConstraintLayout confirmLayout,
      @NonNull Barrier cartDivider, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull MaterialButton gotItButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView messageContent, @NonNull NestedScrollView orderConfirmScrollView,
      @NonNull TextView orderId, @NonNull TextView orderIdLabel, @NonNull TextView orderValue,
      @NonNull TextView orderValueLabel, @NonNull AppCompatTextView outOfStockLabel,
      @NonNull ConstraintLayout outOfStockLayout, @NonNull AppCompatTextView paymentAwaitingTitle,
      @NonNull AppCompatTextView paymentErrorSubtitle, @NonNull TextView paymentMode,
      @NonNull TextView paymentModeLabel, @NonNull Barrier paymentModeSeparator,
      @NonNull CircularProgressIndicator progressBar, @NonNull AppCompatImageView subTitle,
      @NonNull MaterialCardView title, @NonNull Barrier toPayBarrier,
      @NonNull TextView toPayTitle, @NonNull TextView toPay,
      @NonNull TextView toPayLabel, @NonNull Barrier youSavedBarrier, @NonNull TextView youSaved,
      @NonNull TextView youSavedLabel) {
    this.rootView_ = rootView_;
    this.confirmLayout = confirmLayout;
    this.errorStub = errorStub;
    this.gotItButton = gotItButton;
    this.orderId = orderId;
    this.orderValue = orderValue;
    this.outOfStockLayout = outOfStockLayout;
    this.paymentAwaitingTitle = paymentAwaitingTitle;
    this.paymentMode = paymentMode;
    this.progressBar = progressBar;
    this.toPay = toPay;
    this.toPayLabel = toPayLabel;
    this.youSaved = youSaved;
    this.youSavedLabel = youSavedLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }
}
