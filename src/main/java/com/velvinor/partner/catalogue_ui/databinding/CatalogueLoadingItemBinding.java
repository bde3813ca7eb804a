/*
 * Binds a loading placeholder row: a ConstraintLayout root with three ShimmerView children, one
 * with id shimmer_image and two more shimmer views. The three-argument inflate inflates the row
 * and checks the children inline, and bind repeats the same checks on an existing view. The
 * binding itself exposes just the root.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.ShimmerView;

public final class CatalogueLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CatalogueLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmerImage, @NonNull ShimmerView shimmerView1,
      @NonNull ShimmerView shimmerView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the row. The parent, needed only when
    // attachToParent is true, must then be non-null.
    View root = inflater.inflate(R.layout.catalogue_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups go shimmer_image, shimmer_view_1, shimmer_view_2. id tracks the current one, so a
    // break reports it.
    missingId: {
      id = R.id.shimmer_image;
      ShimmerView shimmerImage = root.findViewById(id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_1;
      ShimmerView shimmerView1 = root.findViewById(id);
      if (shimmerView1 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_2;
      ShimmerView shimmerView2 = root.findViewById(id);
      if (shimmerView2 == null) {
        break missingId;
      }

      return new CatalogueLoadingItemBinding((ConstraintLayout) root, shimmerImage, shimmerView1,
          shimmerView2);
    }
    // For instance, a row lacking only shimmer_view_2 reaches here with id equal to
    // R.id.shimmer_view_2, and the message ends with its package:id/shimmer_view_2 name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CatalogueLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // Same three checks as the inflate path, in the same order.
    missingId: {
      id = R.id.shimmer_image;
      ShimmerView shimmerImage = rootView.findViewById(id);
      if (shimmerImage == null) {
        break missingId;
      }
      id = R.id.shimmer_view_1;
      ShimmerView shimmerView1 = rootView.findViewById(id);
      if (shimmerView1 == null) {
        break missingId;
      }
      id = R.id.shimmer_view_2;
      ShimmerView shimmerView2 = rootView.findViewById(id);
      if (shimmerView2 == null) {
        break missingId;
      }
      // Casting to ConstraintLayout fails with ClassCastException for any other root type.
      return new CatalogueLoadingItemBinding((ConstraintLayout) rootView, shimmerImage, shimmerView1, shimmerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
