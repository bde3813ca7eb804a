package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Holds the views of the product availability confirm screen. Every field is final and non-null,
 * so callers can use them without null checks.
 */
public final class ProductAvailabilityCheckConfirmScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView productCompany;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Callers must pass views already found in the inflated layout. No lookup or null check happens
   * here.
   */
  public ProductAvailabilityCheckConfirmScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton noButton, @NonNull View otherActions,
      @NonNull TextView productCompany, @NonNull RoundedCornerImageView productImage,
      @NonNull TextView productName, @NonNull FrameLayout progressBar,
      @NonNull TextView textTitle, @NonNull TextView textSubTitle, @NonNull TextView textHint,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.productCompany = productCompany;
    this.productImage = productImage;
    this.productName = productName;
    this.progressBar = progressBar;
    this.yesButton = yesButton;
  }

  /**
   * This is the same object as the rootView field, and it is the view to attach to a container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
