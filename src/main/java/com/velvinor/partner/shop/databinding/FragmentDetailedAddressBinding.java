/*
 * Binds fragment_detailed_address: a ConstraintLayout root with an included block under
 * address_view, an error stub, a CustomInputView for the full address, a next button and a
 * progress FrameLayout. bind resolves the include first and wraps it in
 * SelectedAddressViewBinding, then finds the other four views, throwing on the first id it cannot
 * locate. inflate only creates the tree and defers to bind, so both routes check the same ids.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.CustomInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentDetailedAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding built from the view under address_view, not that view itself; the inner
     * views of the include are reached through its fields.
     */
    @NonNull
    public final SelectedAddressViewBinding addressView;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final CustomInputView fullAddressLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * Stores its arguments unchecked; bind is what makes sure they exist.
     */
    public FragmentDetailedAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectedAddressViewBinding addressView, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull CustomInputView fullAddressLayout, @NonNull MaterialButton nextButton,
            @NonNull FrameLayout progressBar) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.errorStub = errorStub;
        this.fullAddressLayout = fullAddressLayout;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentDetailedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here so the returned view is the layout root and not parent; parent, if non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_detailed_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedAddressBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the break below leaves it naming the missing view.
    missingId: {
      id = R.id.address_view;
      View addressView_ = rootView.findViewById(id);
      if (addressView_ == null) {
        break missingId;
      }
      // Built before the other lookups, so a failure inside SelectedAddressViewBinding.bind throws
      // before error_stub is even searched.
      SelectedAddressViewBinding addressView = SelectedAddressViewBinding.bind(addressView_);
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.full_address_layout;
      CustomInputView fullAddressLayout = rootView.findViewById(id);
      if (fullAddressLayout == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The ConstraintLayout cast is the final check; a different root type throws
      // ClassCastException here.
      return new FragmentDetailedAddressBinding((ConstraintLayout) rootView, addressView, errorStub, fullAddressLayout, nextButton, progressBar);
    }
    // Example: a tree with no full_address_layout gives a message ending in
    // id/full_address_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
