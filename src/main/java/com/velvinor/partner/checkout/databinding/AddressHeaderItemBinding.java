package com.velvinor.partner.checkout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the address header row, whose root is a bare TextView with no container around
 * it.
 */
public final class AddressHeaderItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public AddressHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
