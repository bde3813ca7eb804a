/*
 * Holds typed references to the views of the product availability check bottom sheet, so callers
 * reach them without doing their own lookups. The short inflate overload delegates to the long
 * one, which inflates the layout, optionally attaches it to a parent and hands the root to bind.
 * bind looks up seven ids in a fixed order and stops at the first one missing, so the constructor
 * only ever runs with every view found. The confirm screen is wrapped in its own nested binding
 * built from the included view.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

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
   * A ViewStub stays in the hierarchy only until it is inflated, after which it is removed from
   * its parent, so after inflation this reference points at a detached stub and callers should
   * keep the view that inflation returns.
   */
  @NonNull
  public final ViewStub selectVariantsStub;

  @NonNull
  public final ViewStub thanksFeedbackStub;

  /**
   * Arguments come in the same order bind looks the views up, with the root first; the barrier is
   * passed in as well but is not kept in a field.
   */
  public BottomSheetProductAvailabilityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull ProductAvailabilityCheckConfirmScreenBinding confirmAvailability,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull CircularProgressIndicator progress,
      @NonNull ViewStub selectVariantsStub, @NonNull ViewStub thanksFeedbackStub,
      @NonNull Barrier title) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static BottomSheetProductAvailabilityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root rather than the parent,
   * while the parent still supplies layout params; attaching is then done by hand. With
   * attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetProductAvailabilityCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_availability_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductAvailabilityCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.confirm_availability;
      View confirmAvailability_ = rootView.findViewById(id);
      if (confirmAvailability_ == null) {
        break missingId;
      }
      // The included confirm screen's root is handed to its own binding, so its child views are
      // reached through confirmAvailability rather than through this class.
      ProductAvailabilityCheckConfirmScreenBinding confirmAvailability = ProductAvailabilityCheckConfirmScreenBinding.bind(confirmAvailability_);
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.select_variants_stub;
      ViewStub selectVariantsStub = rootView.findViewById(id);
      if (selectVariantsStub == null) {
        break missingId;
      }
      id = R.id.thanks_feedback_stub;
      ViewStub thanksFeedbackStub = rootView.findViewById(id);
      if (thanksFeedbackStub == null) {
        break missingId;
      }
      // The barrier is required: if the layout drops it, bind throws even though every stored view
      // is present.
      id = R.id.title;
      Barrier title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetProductAvailabilityCheckBinding((ConstraintLayout) rootView, closeButton, confirmAvailability, errorStub, progress, selectVariantsStub, thanksFeedbackStub, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing progress indicator
    // gives a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
