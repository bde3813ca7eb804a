/*
 * Binds the fragment_order_booked layout: two nested ConstraintLayouts, order and amount text
 * rows, barriers, images, an error stub and a progress indicator. bind looks up 29 child views by
 * id in a fixed sequence and builds the binding only when every one is found. The constructor then
 * keeps the root plus 13 of them as fields. Barriers, labels and images are required by bind but
 * afterwards reachable only through getRoot(), and any missing view stops the sequence with a
 * NullPointerException naming its resource.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class FragmentOrderBookedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  /**
   * This is a nested ConstraintLayout found by id, distinct from rootView_, which is the layout's
   * top element.
   */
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

  /**
   * This is a second nested ConstraintLayout; bind requires both it and confirmLayout.
   */
  @NonNull
  public final ConstraintLayout outOfStockLayout;

  @NonNull
  public final AppCompatTextView paymentAwaitingTitle;

  @NonNull
  public final TextView paymentMode;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * toPay and toPayLabel become fields, while toPayTitle, a third TextView checked just before
   * toPay, is passed to the constructor but not stored.
   */
  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView toPayLabel;

  @NonNull
  public final TextView youSaved;

  @NonNull
  public final TextView youSavedLabel;

  /**
   * The constructor takes the root and all 29 looked-up views positionally, in bind's lookup
   * order, and assigns 13 of them. Many parameters share the TextView, AppCompatTextView or
   * Barrier type, so reordering arguments at the call site still compiles and silently mixes up
   * fields.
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
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView_;
  }

  @NonNull
  public static FragmentOrderBookedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whether or not attachToParent is set, the same bind step runs on the freshly inflated root, so
   * both paths perform identical lookups.
   */
  @NonNull
  public static FragmentOrderBookedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_booked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBookedBinding bind(@NonNull View rootView) {
    // All 29 lookups share this one id variable, and each assigns it just before its findViewById
    // call, so after a break it identifies the lookup that came back null. If only youSavedLabel
    // is missing, 28 lookups succeed and the message names youSavedLabel. If paymentMode and
    // youSaved are both missing, it names paymentMode, the earlier one.
    int id;
    missingId: {
      id = R.id.approved;
      AppCompatImageView approved = rootView.findViewById(id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      ConstraintLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.cartDivider;
      // Barriers are ConstraintLayout helper views, so findViewById locates them like any other
      // child and bind requires them to be present.
      Barrier cartDivider = rootView.findViewById(id);
      if (cartDivider == null) {
        break missingId;
      }

      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      MaterialButton gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageContent;
      AppCompatTextView messageContent = rootView.findViewById(id);
      // messageContent is checked here but not kept; the same holds for approved, icon, the
      // barriers and the label views.
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.orderConfirmScrollView;
      NestedScrollView orderConfirmScrollView = rootView.findViewById(id);
      if (orderConfirmScrollView == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderIdLabel;
      TextView orderIdLabel = rootView.findViewById(id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.orderValue;
      TextView orderValue = rootView.findViewById(id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.orderValueLabel;
      TextView orderValueLabel = rootView.findViewById(id);
      if (orderValueLabel == null) {
        break missingId;
      }

      id = R.id.outOfStockLabel;
      AppCompatTextView outOfStockLabel = rootView.findViewById(id);
      if (outOfStockLabel == null) {
        break missingId;
      }

      id = R.id.outOfStockLayout;
      ConstraintLayout outOfStockLayout = rootView.findViewById(id);
      if (outOfStockLayout == null) {
        break missingId;
      }

      id = R.id.paymentAwaitingTitle;
      AppCompatTextView paymentAwaitingTitle = rootView.findViewById(id);
      if (paymentAwaitingTitle == null) {
        break missingId;
      }

      id = R.id.paymentErrorSubtitle;
      AppCompatTextView paymentErrorSubtitle = rootView.findViewById(id);
      if (paymentErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentMode;
      TextView paymentMode = rootView.findViewById(id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.paymentModeLabel;
      TextView paymentModeLabel = rootView.findViewById(id);
      if (paymentModeLabel == null) {
        break missingId;
      }

      id = R.id.paymentModeSeparator;
      Barrier paymentModeSeparator = rootView.findViewById(id);
      if (paymentModeSeparator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatImageView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up as a MaterialCardView and subTitle above as an AppCompatImageView. The
      // assignment casts findViewById's generic result, so a view of another class under these ids
      // throws ClassCastException here.
      MaterialCardView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toPayBarrier;
      Barrier toPayBarrier = rootView.findViewById(id);
      if (toPayBarrier == null) {
        break missingId;
      }

      id = R.id.toPayTitle;
      TextView toPayTitle = rootView.findViewById(id);
      if (toPayTitle == null) {
        break missingId;
      }

      id = R.id.toPay;
      TextView toPay = rootView.findViewById(id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.toPayLabel;
      TextView toPayLabel = rootView.findViewById(id);
      if (toPayLabel == null) {
        break missingId;
      }

      id = R.id.youSavedBarrier;
      Barrier youSavedBarrier = rootView.findViewById(id);
      if (youSavedBarrier == null) {
        break missingId;
      }

      id = R.id.youSaved;
      TextView youSaved = rootView.findViewById(id);
      if (youSaved == null) {
        break missingId;
      }

      id = R.id.youSavedLabel;
      TextView youSavedLabel = rootView.findViewById(id);
      if (youSavedLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, and the argument
      // list must stay aligned with the constructor's 30 parameters.
      return new FragmentOrderBookedBinding((ConstraintLayout) rootView, approved, confirmLayout, cartDivider, errorStub, gotItButton, icon, messageContent, orderConfirmScrollView, orderId, orderIdLabel, orderValue, orderValueLabel, outOfStockLabel, outOfStockLayout, paymentAwaitingTitle, paymentErrorSubtitle, paymentMode, paymentModeLabel, paymentModeSeparator, progressBar, subTitle, title, toPayBarrier, toPayTitle, toPay, toPayLabel, youSavedBarrier, youSaved, youSavedLabel);
    }
    // getResourceName resolves the id to its package:type/entry name; if the id has no name in
    // rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
