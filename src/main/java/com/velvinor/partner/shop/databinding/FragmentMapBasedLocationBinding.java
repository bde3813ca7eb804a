/*
 * Binds fragment_map_based_location: bind wraps the address_view include in
 * SelectedAddressViewBinding, then finds the confirm button, the error stub, a FrameLayout, a
 * FragmentContainerView, the MaterialCardView under map_container and the progress FrameLayout,
 * all under a ConstraintLayout root. inflate creates the tree and delegates to bind, which throws
 * naming the first id absent.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentMapBasedLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SelectedAddressViewBinding addressView;

    @NonNull
    public final MaterialButton confirmLocation;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    /**
     * frameLayout and progressBar are both FrameLayout, kept apart only by the frame_layout and
     * progress_bar ids.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * mapContainer is the MaterialCardView under map_container; the FragmentContainerView under
     * fragment_container is a different view, also required by bind.
     */
    @NonNull
    public final MaterialCardView mapContainer;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * Order matches bind's lookups; fragmentContainer sits between frameLayout and mapContainer.
     */
    public FragmentMapBasedLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectedAddressViewBinding addressView,
            @NonNull MaterialButton confirmLocation, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull MaterialCardView mapContainer, @NonNull FrameLayout progressBar) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.confirmLocation = confirmLocation;
        this.errorStub = errorStub;
        this.frameLayout = frameLayout;
        this.mapContainer = mapContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentMapBasedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBasedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, as bind requires; parent only
    // contributes layout params when present.
    View root = inflater.inflate(R.layout.fragment_map_based_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBasedLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out records which view was missing.
    missingId: {
      id = R.id.address_view;
      View addressView_ = rootView.findViewById(id);
      if (addressView_ == null) {
        break missingId;
      }
      // The include is bound at once, so any exception from SelectedAddressViewBinding.bind comes
      // before confirm_location is looked up.
      SelectedAddressViewBinding addressView = SelectedAddressViewBinding.bind(addressView_);
      id = R.id.confirm_location;
      MaterialButton confirmLocation = rootView.findViewById(id);
      if (confirmLocation == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      // The view under fragment_container must be a FragmentContainerView at run time, or this
      // assignment throws ClassCastException.
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.map_container;
      MaterialCardView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Root cast to ConstraintLayout comes last; other root types throw ClassCastException.
      return new FragmentMapBasedLocationBinding((ConstraintLayout) rootView, addressView, confirmLocation, errorStub, frameLayout, fragmentContainer, mapContainer, progressBar);
    }
    // Example: a missing map_container stops the chain after fragment_container and the message
    // ends in id/map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
