package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class NotificationPromotionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * time comes before title and both are TextView, so a swapped call compiles and binds each field
   * to the other view.
   */
  public NotificationPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView image, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
