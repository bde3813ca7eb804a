/*
 * Binds the payment_method_radio_item layout and exposes its root, a radio button and three text
 * views. Unlike the other bindings here, its only inflate overload repeats the six lookups inline
 * on the inflated root rather than calling bind. The two methods therefore hold parallel copies of
 * the same checks in the same order. Both require barrier and line, which the constructor accepts
 * but does not store.
 */
package com.velvinor.partner.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ocd.salesbee.R;

public final class PaymentMethodRadioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView instantConfirmationChip;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * The constructor has seven parameters for five fields: barrier and line are taken but not
   * assigned, and name and subTitle share a type with instantConfirmationChip, so their positions
   * must be kept straight.
   */
  public PaymentMethodRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView instantConfirmationChip,
      @NonNull View line, @NonNull AppCompatTextView name,
      @NonNull MaterialRadioButton radioButton, @NonNull AppCompatTextView subTitle) {
    this.rootView = rootView;
    this.instantConfirmationChip = instantConfirmationChip;
    this.name = name;
    this.radioButton = radioButton;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate here, so callers must pass a parent, or null with
   * attachToParent false.
   */
  @NonNull
  public static PaymentMethodRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.barrier;
      // Each lookup here passes the R.id constant directly instead of id, but id is still set
      // first so the throw after the block can name the missing view. A change to one list must be
      // copied to bind, or the two paths will accept different layouts.
      Barrier barrier = root.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.instantConfirmationChip;
      AppCompatTextView instantConfirmationChip = root.findViewById(R.id.instantConfirmationChip);
      if (instantConfirmationChip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = root.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = root.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The resource id is radio_button while the field is radioButton; renaming the view in the
      // layout means editing both this lookup and the one in bind.
      id = R.id.radio_button;
      MaterialRadioButton radioButton = root.findViewById(R.id.radio_button);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = root.findViewById(R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      return new PaymentMethodRadioItemBinding((ConstraintLayout) root, barrier,
          instantConfirmationChip, line, name, radioButton, subTitle);
    }
    // The name is resolved from root's resources, the view that was just inflated.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentMethodRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.instantConfirmationChip;
      AppCompatTextView instantConfirmationChip = rootView.findViewById(id);
      if (instantConfirmationChip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio_button;
      MaterialRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      return new PaymentMethodRadioItemBinding((ConstraintLayout) rootView, barrier, instantConfirmationChip, line, name, radioButton, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
