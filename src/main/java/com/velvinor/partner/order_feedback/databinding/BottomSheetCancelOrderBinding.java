package com.velvinor.partner.order_feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Typed references to the cancel-order bottom sheet's views, so callers need no findViewById
 * lookups.
 */
public final class BottomSheetCancelOrderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout bottomsheet;

  @NonNull
  public final MaterialButton cancelItem;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView company;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  /**
   * Nothing is looked up or inflated here. Every argument must be a non-null view from the same
   * inflated layout.
   */
  public BottomSheetCancelOrderBinding(@NonNull View rootView, @NonNull MaterialButton backButton,
      @NonNull ConstraintLayout bottomsheet, @NonNull MaterialButton cancelItem,
      @NonNull TextView cancelItemHeader, @NonNull AppCompatImageButton close,
      @NonNull TextView company, @NonNull View divider, @NonNull RoundedCornerImageView image,
      @NonNull TextView itemInfoLabel, @NonNull TextView name, @NonNull TextView price,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView quantity,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomsheet = bottomsheet;
    this.cancelItem = cancelItem;
    this.close = close;
    this.company = company;
    this.image = image;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
