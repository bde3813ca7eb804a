package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Row for one ordered package. Quantity texts live in the nested quantityView binding, not in this
 * class.
 */
public final class OrdersPackageItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TextView company;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView name;

  /**
   * Nested binding, whose own getRoot gives the top view of that part of the row.
   */
  @NonNull
  public final QuantityChangeItemBinding quantityView;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final TextView sku;

  public OrdersPackageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull TextView company, @NonNull Barrier companyBarrier,
      @NonNull RoundedCornerImageView image, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull QuantityChangeItemBinding quantityView,
      @NonNull MaterialButton reviewButton, @NonNull MaterialCardView reviewLayout,
      @NonNull TextView sku) {
    // The rootView parameter is stored in rootView_, which getRoot returns.
    this.rootView_ = rootView;
    this.chevron = chevron;
    this.company = company;
    this.image = image;
    this.name = name;
    this.quantityView = quantityView;
    this.reviewButton = reviewButton;
    this.sku = sku;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }
}
