package com.velvinor.partner.address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.address.ui.AddressInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the add-address screen. The final fields point at one inflated layout, so a
 * recreated view needs a new binding.
 */
public final class FragmentAddAddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AddressInputView addressInput;

  public final ErrorLayoutViewStub errorStub;

  public final LinearProgressIndicator progress;

  public final MaterialButton storeButton;

  public final MaterialToolbar toolbar;

  /**
   * rootView is typed as ConstraintLayout, yet getRoot() returns it as a plain View.
   */
  public FragmentAddAddressBinding(ConstraintLayout rootView,
      AddressInputView addressInput, ErrorLayoutViewStub errorStub,
      TextView hint, TextView head, LinearProgressIndicator progress,
      NestedScrollView root, MaterialButton storeButton,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.errorStub = errorStub;
    this.progress = progress;
    this.storeButton = storeButton;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
