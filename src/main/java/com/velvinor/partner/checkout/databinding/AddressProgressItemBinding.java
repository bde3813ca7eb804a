/*
 * Holds an OrderProgressView as the root of an item and returns it from getRoot, the only view
 * this binding exposes.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.checkout_ui.OrderProgressView;

public final class AddressProgressItemBinding implements ViewBinding {
  @NonNull
  public final OrderProgressView rootView;

  public AddressProgressItemBinding(@NonNull OrderProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
