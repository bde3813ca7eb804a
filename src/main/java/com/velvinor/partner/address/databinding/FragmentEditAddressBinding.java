/*
 * Binds the edit-address screen from fragment_edit_address, exposing the same views as the add
 * screen: address input, error stub, progress bar, store button and toolbar under a
 * ConstraintLayout root. Both inflate overloads inflate a detached view, add it to parent on
 * request, and bind it. bind needs six ids and throws naming the first missing one.
 */
package com.velvinor.partner.address.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.address.ui.AddressInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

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

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attach, and so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_input;
      AddressInputView addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // scroll_content must resolve to a NestedScrollView; if it is missing, bind throws naming
      // it.
      id = R.id.scroll_content;
      NestedScrollView primaryHomeInputRoot = rootView.findViewById(id);
      if (primaryHomeInputRoot == null) {
        break missingId;
      }
      id = R.id.store_button;
      MaterialButton storeButton = rootView.findViewById(id);
      if (storeButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Casts rootView, so bind must get the ConstraintLayout root itself rather than a view that
      // contains it.
      return new FragmentEditAddressBinding((ConstraintLayout) rootView, addressInput, errorStub, progress, primaryHomeInputRoot, storeButton, toolbar);
    }
    // id was last set before the failed lookup, so a missing store_button is named even if toolbar
    // is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
