package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.notifications.ui.SkuChangeTable;

public final class NotificationOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator acceptProgress;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final MaterialButton buttonDeny;

  @NonNull
  public final TextView company;

  @NonNull
  public final CircularProgressIndicator denyProgress;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView modificationState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final SkuChangeTable skuChangeTable;

  @NonNull
  public final TextView time;

  /**
   * Arguments are positional, with repeated types. lastTwoItems, orderBottom, imageBottom and
   * orderEnd are Barrier. acceptProgress and denyProgress are CircularProgressIndicator.
   * buttonAccept and buttonDeny are MaterialButton, with buttonDeny placed after two Barriers.
   * Eight parameters are TextView. A swap inside any group compiles but wires the wrong view, such
   * as the accept indicator onto deny.
   */
  public NotificationOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator acceptProgress, @NonNull MaterialButton buttonAccept,
      @NonNull Barrier lastTwoItems, @NonNull Barrier orderBottom, @NonNull MaterialButton buttonDeny,
      @NonNull TextView company, @NonNull CircularProgressIndicator denyProgress,
      @NonNull TextView id, @NonNull Barrier imageBottom, @NonNull RoundedCornerImageView image,
      @NonNull TextView message, @NonNull TextView modificationState, @NonNull TextView name,
      @NonNull Barrier orderEnd, @NonNull TextView orderId, @NonNull TextView orderLabel,
      @NonNull SkuChangeTable skuChangeTable, @NonNull TextView time) {
    this.rootView = rootView;
    this.acceptProgress = acceptProgress;
    this.buttonAccept = buttonAccept;
    this.buttonDeny = buttonDeny;
    this.company = company;
    this.denyProgress = denyProgress;
    this.image = image;
    this.message = message;
    this.modificationState = modificationState;
    this.name = name;
    this.orderId = orderId;
    this.skuChangeTable = skuChangeTable;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
