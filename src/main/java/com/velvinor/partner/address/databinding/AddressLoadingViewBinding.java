/*
 * Binds address_loading_view, a ConstraintLayout of four ShimmerView placeholders, and exposes
 * only its root. inflate and bind each require all four shimmer ids and throw naming the first
 * missing one. inflate repeats the lookups itself rather than calling bind.
 */
package com.velvinor.partner.address.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.ShimmerView;

public final class AddressLoadingViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public AddressLoadingViewBinding(ConstraintLayout rootView,
      ShimmerView shimmerLineOne, ShimmerView shimmerLineThree,
      ShimmerView shimmerLineTwo, ShimmerView shimmerRadioButton) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AddressLoadingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that the cast below needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.address_loading_view, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Duplicates bind's lookups, so a change to the required ids must be made in both places.
    missingId: {
      id = R.id.shimmer_line_one;
      ShimmerView shimmerLineOne = (ShimmerView) root.findViewById(id);
      if (shimmerLineOne == null) {
        break missingId;
      }

      id = R.id.shimmer_line_three;
      ShimmerView shimmerLineThree = (ShimmerView) root.findViewById(id);
      if (shimmerLineThree == null) {
        break missingId;
      }

      id = R.id.shimmer_line_two;
      ShimmerView shimmerLineTwo = (ShimmerView) root.findViewById(id);
      if (shimmerLineTwo == null) {
        break missingId;
      }

      id = R.id.shimmer_radio_button;
      ShimmerView shimmerRadioButton = (ShimmerView) root.findViewById(id);
      if (shimmerRadioButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new AddressLoadingViewBinding((ConstraintLayout) root, shimmerLineOne,
          shimmerLineThree, shimmerLineTwo, shimmerRadioButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * rootView must be the ConstraintLayout root itself, not a parent that contains it, or the final
   * cast fails.
   */
  @NonNull
  public static AddressLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_line_one;
      ShimmerView shimmerLineOne = rootView.findViewById(id);
      if (shimmerLineOne == null) {
        break missingId;
      }
      // Order matters for the error: if lines one and three are both missing, line one is
      // reported.
      id = R.id.shimmer_line_three;
      ShimmerView shimmerLineThree = rootView.findViewById(id);
      if (shimmerLineThree == null) {
        break missingId;
      }
      id = R.id.shimmer_line_two;
      ShimmerView shimmerLineTwo = rootView.findViewById(id);
      if (shimmerLineTwo == null) {
        break missingId;
      }
      id = R.id.shimmer_radio_button;
      ShimmerView shimmerRadioButton = rootView.findViewById(id);
      if (shimmerRadioButton == null) {
        break missingId;
      }
      return new AddressLoadingViewBinding((ConstraintLayout) rootView, shimmerLineOne, shimmerLineThree, shimmerLineTwo, shimmerRadioButton);
    }
    // Names the first missing shimmer, since id was last set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
