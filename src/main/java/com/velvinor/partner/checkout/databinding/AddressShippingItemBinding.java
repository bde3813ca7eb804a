/*
 * Binds the address_shipping_item layout, whose root is a ShippingAddressView, and exposes it as
 * rootView. inflate creates the tree, adds it to the parent if asked, then calls bind.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.address.ui.ShippingAddressView;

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

  @NonNull
  public static AddressShippingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params suited to that
    // parent for the root. The explicit addView below is the only path that attaches it.
    View root = inflater.inflate(R.layout.address_shipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressShippingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AddressShippingItemBinding((ShippingAddressView) rootView);
  }
}
