package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the five count views; the labels and barrier passed in are not stored.
 */
public final class OrdersPackageStatusCountViewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accepted;

  @NonNull
  public final TextView challen;

  @NonNull
  public final TextView ordered;

  @NonNull
  public final TextView rejected;

  @NonNull
  public final TextView shipped;

  /**
   * Each count is followed by its label, so swapping two TextView arguments compiles but binds the
   * wrong view.
   */
  public OrdersPackageStatusCountViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accepted, @NonNull TextView acceptedLabel, @NonNull TextView challen,
      @NonNull TextView challenLabel, @NonNull Barrier countBarrier, @NonNull TextView ordered,
      @NonNull TextView orderedLabel, @NonNull TextView rejected, @NonNull TextView rejectedLabel,
      @NonNull TextView shipped, @NonNull TextView shippedLabel) {
    this.rootView = rootView;
    this.accepted = accepted;
    this.challen = challen;
    this.ordered = ordered;
    this.rejected = rejected;
    this.shipped = shipped;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
