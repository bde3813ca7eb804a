/*
 * Binds the add-address screen from fragment_add_address: an AddressInputView, an error stub, a
 * progress bar, a store button and a toolbar under a ConstraintLayout root. Both inflate overloads
 * inflate a detached view and then bind it. bind needs eight ids present and throws naming the
 * first missing one.
 */
package com.velvinor.partner.address.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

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

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * The layout root itself, unlike the address row bindings, whose root is the parent they were
   * inflated into.
   */
  public final ConstraintLayout rootView;

  public final AddressInputView addressInput;

  public final ErrorLayoutViewStub errorStub;

  public final LinearProgressIndicator progress;

  public final MaterialButton storeButton;

  public final MaterialToolbar toolbar;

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

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching, if asked, is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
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
      // hint, head and root are required like the rest; bind throws if any of them is absent.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The view with id root is a NestedScrollView inside the layout, not the rootView passed to
      // bind.
      id = R.id.root;
      NestedScrollView root = rootView.findViewById(id);
      if (root == null) {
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
      // rootView must be the ConstraintLayout root, or this cast throws ClassCastException.
      return new FragmentAddAddressBinding((ConstraintLayout) rootView, addressInput, errorStub, hint, head, progress, root, storeButton, toolbar);
    }
    // Reports the id of the first failed lookup, for example toolbar if it alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
