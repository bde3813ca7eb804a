package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView subText;

  @NonNull
  public final AppCompatTextView timerView;

  /**
   * icon is an AppCompatImageView, a different type from the RoundedCornerImageView taken for
   * productImage. head and subText are both TextView, so swapping them still compiles.
   */
  public NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView head, @NonNull RoundedCornerImageView productImage,
      @NonNull TextView subText, @NonNull AppCompatTextView timerView) {
    this.rootView = rootView;
    this.head = head;
    this.productImage = productImage;
    this.subText = subText;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
