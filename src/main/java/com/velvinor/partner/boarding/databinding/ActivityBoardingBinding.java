/*
 * Holds typed references to the views of the boarding activity layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up five child ids in a fixed order and builds the binding only when every one of them is
 * found. When a lookup returns null, bind throws a NullPointerException that names that lookup's
 * id. The fragment container must be present for bind to succeed, but the binding keeps no field
 * for it.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityBoardingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View benefitsBackground;

  @NonNull
  public final LinearProgressIndicator boardingProgress;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * fragmentHost is accepted so bind can pass every view it checked, but it is not stored in any
   * field.
   */
  public ActivityBoardingBinding(@NonNull CoordinatorLayout rootView, @NonNull View benefitsBackground,
      @NonNull LinearProgressIndicator boardingProgress, @NonNull ConstraintLayout contentRoot,
      @NonNull FragmentContainerView fragmentHost, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.benefitsBackground = benefitsBackground;
    this.boardingProgress = boardingProgress;
    this.contentRoot = contentRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here means that, when a parent is given, the inflater only uses it to build
    // layout params; adding the view to the parent is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.benefits_background;
      View benefitsBackground = rootView.findViewById(id);
      if (benefitsBackground == null) {
        break missingId;
      }
      id = R.id.boarding_progress;
      LinearProgressIndicator boardingProgress = rootView.findViewById(id);
      if (boardingProgress == null) {
        break missingId;
      }
      id = R.id.content_root;
      ConstraintLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }
      id = R.id.main_nav_host_fragment;
      FragmentContainerView fragmentHost = rootView.findViewById(id);
      if (fragmentHost == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBoardingBinding((CoordinatorLayout) rootView, benefitsBackground, boardingProgress, contentRoot, fragmentHost, toolbar);
    }
    // This line is reached only by a break. For example, if boarding_progress is absent, the first
    // lookup passes, id is left at R.id.boarding_progress, and the message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
