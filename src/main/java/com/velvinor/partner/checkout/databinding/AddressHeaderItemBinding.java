/*
 * Binds the address_header_item layout, whose root is a TextView, so callers reach that text view
 * through rootView and getRoot. inflate builds the tree and delegates to bind for the cast.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static AddressHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException, rather than later at first
    // use.
    return new AddressHeaderItemBinding((TextView) rootView, (TextView) rootView);
  }
}
