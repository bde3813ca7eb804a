package com.velvinor.partner.address.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.address.ui.AddressInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Exposes the same field names as FragmentAddAddressBinding, so code handling both screens reads
 * identical members. The final fields mean a recreated view needs a new binding.
 */
public final class FragmentEditAddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AddressInputView addressInput;

  public final ErrorLayoutViewStub errorStub;

  public final LinearProgressIndicator progress;

  public final MaterialButton storeButton;

  public final MaterialToolbar toolbar;

  public FragmentEditAddressBinding(ConstraintLayout rootView,
      AddressInputView addressInput, ErrorLayoutViewStub errorStub,
      LinearProgressIndicator progress,
      NestedScrollView primaryHomeInputRoot, MaterialButton storeButton,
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
