/*
 * Binds stepper_layout into typed fields: three StepView steps, their three title TextViews and
 * two ImageView lines. Unlike the other bindings, inflate adds the layout's views directly into
 * the given parent and then binds that parent. The parent therefore acts as the root and must
 * itself be a ConstraintLayout.
 */
package com.velvinor.partner.checkout_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.checkout_ui.StepView;

/**
 * All fields are final and set once, so a binding always refers to the views found in the one
 * container passed to bind.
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

  /**
   * parent is required. LayoutInflater.inflate(resource, root) with a non-null root attaches the
   * inflated content to it, and the returned view is ignored because bind searches parent itself.
   */
  @NonNull
  public static StepperLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.stepper_layout, parent);
    // Binding the parent means the cast in bind needs parent to be a ConstraintLayout. Any other
    // ViewGroup causes ClassCastException after the views have already been added to it.
    return bind(parent);
  }

  @NonNull
  public static StepperLayoutBinding bind(@NonNull View rootView) {
    // id stays declared outside the block so the error path after it can name the id whose lookup
    // failed.
    int id;
    missingId: {
      // Order matters for the message: if both line1 and step_cart are missing, only line1 is
      // reported, because the first null ends the search.
      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.line2;
      ImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }
      id = R.id.step_address;
      StepView stepAddress = rootView.findViewById(id);
      if (stepAddress == null) {
        break missingId;
      }
      id = R.id.step_cart;
      StepView stepCart = rootView.findViewById(id);
      if (stepCart == null) {
        break missingId;
      }
      id = R.id.step_payment;
      StepView stepPayment = rootView.findViewById(id);
      if (stepPayment == null) {
        break missingId;
      }
      id = R.id.title_address;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }
      id = R.id.title_cart;
      TextView titleCart = rootView.findViewById(id);
      if (titleCart == null) {
        break missingId;
      }
      id = R.id.title_payment;
      TextView titlePayment = rootView.findViewById(id);
      if (titlePayment == null) {
        break missingId;
      }
      return new StepperLayoutBinding((ConstraintLayout) rootView, line1, line2, stepAddress, stepCart, stepPayment, titleAddress, titleCart, titlePayment);
    }
    // For example, if line2 is missing, line1 was found, id equals R.id.line2, and the thrown
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
