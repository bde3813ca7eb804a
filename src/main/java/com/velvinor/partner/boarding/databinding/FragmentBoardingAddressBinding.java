/*
 * Binds the address step of boarding under a ConstraintLayout root. It holds an address input, a
 * location button with its own progress indicator, a next button with a progress indicator, and an
 * error stub. bind checks ten child ids in a fixed order and throws a NullPointerException naming
 * the first absent one. Six children are kept as fields; the scroll container, the two labels and
 * the title are checked only for presence. Both inflate overloads go through bind, so a binding
 * obtained from them has passed all these checks.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.address.ui.AddressInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentBoardingAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressInputView addressInput;

  @NonNull
  public final CircularProgressIndicator buttonProgress;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final CircularProgressIndicator locationButtonProgress;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Parameter order mirrors bind: location_button, location_label, location_button_progress, then
   * address_label. contentRoot, locationLabel, addressLabel and title are dropped after the
   * checks.
   */
  public FragmentBoardingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressInputView addressInput, @NonNull CircularProgressIndicator buttonProgress,
      @NonNull FadingEdgeNestedScrollView contentRoot, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull MaterialButton locationButton, @NonNull TextView locationLabel,
      @NonNull CircularProgressIndicator locationButtonProgress, @NonNull TextView addressLabel,
      @NonNull MaterialButton nextButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.buttonProgress = buttonProgress;
    this.errorStub = errorStub;
    this.locationButton = locationButton;
    this.locationButtonProgress = locationButtonProgress;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so a given parent only shapes its layout params; it
    // is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boarding_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run address_input, button_progress, content_root, error_stub, location_button,
    // location_label, location_button_progress, address_label, next_button, title. If several
    // views are missing, the earliest one in this list is reported.
    missingId: {
      id = R.id.address_input;
      AddressInputView addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }
      id = R.id.button_progress;
      CircularProgressIndicator buttonProgress = rootView.findViewById(id);
      if (buttonProgress == null) {
        break missingId;
      }
      id = R.id.content_root;
      FadingEdgeNestedScrollView contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.location_button;
      MaterialButton locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }
      id = R.id.location_label;
      TextView locationLabel = rootView.findViewById(id);
      if (locationLabel == null) {
        break missingId;
      }
      id = R.id.location_button_progress;
      CircularProgressIndicator locationButtonProgress = rootView.findViewById(id);
      if (locationButtonProgress == null) {
        break missingId;
      }
      id = R.id.address_label;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast requires the root of fragment_boarding_address to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown.
      return new FragmentBoardingAddressBinding((ConstraintLayout) rootView, addressInput, buttonProgress, contentRoot, errorStub, locationButton, locationLabel, locationButtonProgress, addressLabel, nextButton, title);
    }
    // For example, a layout lacking only location_label passes five lookups and breaks with id
    // equal to R.id.location_label, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
