/*
 * Wraps the address_add_button_item layout, whose root is itself a MaterialButton, in a
 * ViewBinding. inflate builds the view tree and hands it to bind, which casts the root and stores
 * it as the only exposed view.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AddressAddButtonItemBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public AddressAddButtonItemBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton addButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressAddButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so the inflater returns the layout root rather than the parent,
    // and nothing is attached yet. When attachToParent is set, attaching is done by hand below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.address_add_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressAddButtonItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is passed for both arguments because the button is the layout root. A root of any
    // other type throws ClassCastException here.
    return new AddressAddButtonItemBinding((MaterialButton) rootView, (MaterialButton) rootView);
  }
}
