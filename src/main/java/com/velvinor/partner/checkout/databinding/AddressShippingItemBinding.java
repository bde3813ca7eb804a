package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.address.ui.ShippingAddressView;

/**
 * Binding for a shipping address row; the ShippingAddressView is both the root and the whole row.
 */
public final class AddressShippingItemBinding implements ViewBinding {
  @NonNull
  public final ShippingAddressView rootView;

  public AddressShippingItemBinding(@NonNull ShippingAddressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
