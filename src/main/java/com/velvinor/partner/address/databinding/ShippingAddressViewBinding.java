/*
 * Binds the shipping_address_view row's edit button and radio button. inflate adds the layout into
 * a required parent and binds from that parent. bind throws naming the first of the two ids it
 * cannot find.
 */
package com.velvinor.partner.address.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ShippingAddressViewBinding implements ViewBinding {
  /**
   * After inflate, this is the parent the layout was added into.
   */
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

  @NonNull
  public static ShippingAddressViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent is rejected before anything is inflated.
      throw new NullPointerException("parent");
    }
    // Attaches into parent and returns it, so bind below searches parent.
    inflater.inflate(R.layout.shipping_address_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShippingAddressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // editButton is checked first, so if both views are missing the error names editButton.
      id = R.id.editButton;
      MaterialButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.radio_button;
      MaterialRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }
      return new ShippingAddressViewBinding(rootView, editButton, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
