package com.velvinor.partner.address.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Like AddressViewBinding but with no delete button; this row offers only edit and selection.
 */
public final class ShippingAddressViewBinding implements ViewBinding {
  public final View rootView;

  public final MaterialButton editButton;

  public final MaterialRadioButton radioButton;

  public ShippingAddressViewBinding(View rootView, MaterialButton editButton,
      MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.radioButton = radioButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
