/*
 * Binds the fragment_confirmation layout, a ConstraintLayout that holds text views, an
 * OrderProgressView, a payment MaterialButton, a CircularProgressIndicator, a NestedScrollView and
 * an ErrorLayoutViewStub. bind checks nineteen child IDs in a fixed order and fails fast on the
 * first absent one. Eight of them are stored as fields; the rest, such as barriers, guidelines and
 * header views, are only checked for presence. inflate creates the tree and routes through bind,
 * so both entry points apply the same checks.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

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

  /**
   * progressBar is the CircularProgressIndicator with ID progressBar. The TextView with ID
   * progress is a separate view that bind checks but does not keep.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The parameters follow bind's lookup order, which keeps the long positional call in bind
   * aligned.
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

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Barriers and guidelines are ConstraintLayout helpers, yet they are resolved through
    // findViewById and required just like visible widgets. Removing one from the layout makes bind
    // throw.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.errorStub;
      // findViewById is generic, so the cast happens at this assignment. A view of another type
      // under errorStub throws ClassCastException here, not a missing-ID error.
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerCard;
      FrameLayout headerCard = rootView.findViewById(id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.orderConfirmationText;
      TextView orderConfirmationText = rootView.findViewById(id);
      if (orderConfirmationText == null) {
        break missingId;
      }

      // barrier2 is checked between orderConfirmationText and orderId. Reordering lookups changes
      // which ID is reported when several are missing, but not whether bind succeeds.
      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderLabel;
      TextView orderLabel = rootView.findViewById(id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.orderProgress;
      OrderProgressView orderProgress = rootView.findViewById(id);
      if (orderProgress == null) {
        break missingId;
      }

      id = R.id.orderValue;
      TextView orderValue = rootView.findViewById(id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      MaterialButton paymentButton = rootView.findViewById(id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.totalBarrier;
      Barrier totalBarrier = rootView.findViewById(id);
      if (totalBarrier == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many share a type, such as
      // TextView or Barrier, so swapping two of them would still compile but wire the wrong view
      // into a field.
      return new FragmentConfirmationBinding((ConstraintLayout) rootView, barrier, errorStub, header, headerCard, items, label, leftGuideline, orderConfirmationText, barrier2, orderId, orderLabel, orderProgress, orderValue, progress, paymentButton, progressBar, rightGuideline, scrollContent, totalBarrier);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName renders
    // it as a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
