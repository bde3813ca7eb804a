package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the add-address row; its root is the MaterialButton itself, so getRoot returns
 * the button.
 */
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

}
