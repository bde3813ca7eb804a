package com.velvinor.partner.checkout_ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.checkout_ui.StepView;

/**
 * Holds the step header: three StepViews (cart, address, payment), each with its title TextView,
 * plus the two line images line1 and line2.
 */
public final class StepperLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final StepView stepAddress;

  @NonNull
  public final StepView stepCart;

  @NonNull
  public final StepView stepPayment;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleCart;

  @NonNull
  public final TextView titlePayment;

  /**
   * All nine views are required and stored exactly as given. The constructor performs no lookups
   * of its own.
   */
  public StepperLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull StepView stepAddress, @NonNull StepView stepCart,
      @NonNull StepView stepPayment, @NonNull TextView titleAddress, @NonNull TextView titleCart,
      @NonNull TextView titlePayment) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.stepAddress = stepAddress;
    this.stepCart = stepCart;
    this.stepPayment = stepPayment;
    this.titleAddress = titleAddress;
    this.titleCart = titleCart;
    this.titlePayment = titlePayment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
