package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.notifications.ui.FarmerRequestProductsViewGroup;

/**
 * Keeps final references to the views of a farmer request row, including separate views for the
 * confirm button and its progress indicator.
 */
public final class NotificationFarmerRequestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CircularProgressIndicator confirmProgress;

  @NonNull
  public final FarmerRequestProductsViewGroup productItems;

  @NonNull
  public final TextView time;

  /**
   * message, name and time are all TextView, with productItems between name and time. A misplaced
   * TextView argument compiles but binds the wrong view.
   */
  public NotificationFarmerRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull CircularProgressIndicator confirmProgress,
      @NonNull TextView message, @NonNull TextView name,
      @NonNull FarmerRequestProductsViewGroup productItems, @NonNull TextView time) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmProgress = confirmProgress;
    this.productItems = productItems;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
