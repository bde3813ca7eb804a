package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds view references for the product availability check bottom sheet. Every field is final and
 * is set once, in the constructor.
 */
public final class BottomSheetProductAvailabilityCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ProductAvailabilityCheckConfirmScreenBinding confirmAvailability;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * This stays a ViewStub reference. After inflate() the stub removes itself from its parent, so
   * reach the inflated content through the view that inflate() returns.
   */
  @NonNull
  public final ViewStub selectVariantsStub;

  @NonNull
  public final ViewStub thanksFeedbackStub;

  public BottomSheetProductAvailabilityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull ProductAvailabilityCheckConfirmScreenBinding confirmAvailability,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull CircularProgressIndicator progress,
      @NonNull ViewStub selectVariantsStub, @NonNull ViewStub thanksFeedbackStub,
      @NonNull Barrier title) {
    // The title barrier argument is not kept. Only the fields below can be reached from this
    // binding.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmAvailability = confirmAvailability;
    this.errorStub = errorStub;
    this.progress = progress;
    this.selectVariantsStub = selectVariantsStub;
    this.thanksFeedbackStub = thanksFeedbackStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
