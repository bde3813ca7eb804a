/*
 * Binds home_loading_item, a ConstraintLayout root around a circular progress indicator. bind
 * requires progress and throws a NullPointerException naming it if not found. inflate always
 * builds the item unattached and then runs bind, optionally adding the root to a parent in
 * between.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class HomeLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Indicator found under the ID progress. Callers show or hide it while home content loads.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  public HomeLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.home_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // The block holds the single lookup. A null result exits with id set to R.id.progress.
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeLoadingItemBinding((ConstraintLayout) rootView, progress);
    }
    // The only ID this bind can report is progress, so a failure always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
