package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the variant selection screen: the add and clear-all buttons, a message, a
 * progress container and the variants list.
 */
public final class ProductAvailabilityCheckSelectVariantsScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView variantsList;

  /**
   * Both buttons have the same type, so swapping addButton and clearAllButton still compiles but
   * binds each to the other's view.
   */
  public ProductAvailabilityCheckSelectVariantsScreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton addButton,
      @NonNull Barrier barrier, @NonNull MaterialButton clearAllButton,
      @NonNull TextView message, @NonNull FrameLayout progressBar, @NonNull TextView titleText,
      @NonNull RecyclerView variantsList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.clearAllButton = clearAllButton;
    this.message = message;
    this.progressBar = progressBar;
    this.variantsList = variantsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
