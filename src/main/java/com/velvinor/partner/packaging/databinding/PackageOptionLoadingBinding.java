/*
 * Binds the loading placeholder layout, whose four shimmer views sit inside a ConstraintLayout.
 * Both inflate overloads inflate without attaching and optionally add the result to parent. They
 * then bind the new root, which checks each shimmer view by id and throws naming the first one
 * absent.
 */
package com.velvinor.partner.packaging.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.ShimmerView;

public final class PackageOptionLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PackageOptionLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmerCheckbox, @NonNull ShimmerView shimmerCounter,
      @NonNull ShimmerView shimmerHead, @NonNull ShimmerView shimmerPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageOptionLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmer_checkbox;
      ShimmerView shimmerCheckbox = rootView.findViewById(id);
      if (shimmerCheckbox == null) {
        break missingId;
      }

      id = R.id.shimmer_counter;
      ShimmerView shimmerCounter = rootView.findViewById(id);
      if (shimmerCounter == null) {
        break missingId;
      }

      id = R.id.shimmer_head;
      ShimmerView shimmerHead = rootView.findViewById(id);
      if (shimmerHead == null) {
        break missingId;
      }

      id = R.id.shimmer_price;
      ShimmerView shimmerPrice = rootView.findViewById(id);
      if (shimmerPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PackageOptionLoadingBinding((ConstraintLayout) rootView, shimmerCheckbox,
          shimmerCounter, shimmerHead, shimmerPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PackageOptionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller has to add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageOptionLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflated root as the returned view;
    // with true, LayoutInflater would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.package_option_loading, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
