package com.velvinor.partner.boarding.databinding;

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

/**
 * Binding for the address step. getRoot returns the ConstraintLayout, not the scroll view inside
 * it.
 */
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
   * Several arguments share a type: two MaterialButtons, two CircularProgressIndicators and four
   * TextViews. A swapped position still compiles and wires the wrong view, so keep the order
   * matched to the field names.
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
    // errorStub is held as a stub type. Whatever it inflates is not reachable from this binding.
    this.errorStub = errorStub;
    this.locationButton = locationButton;
    this.locationButtonProgress = locationButtonProgress;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
