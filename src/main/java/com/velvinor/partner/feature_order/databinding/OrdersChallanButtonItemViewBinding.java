/*
 * Binds a layout whose root is itself a MaterialButton, so the binding holds only that button and
 * getRoot returns it; both inflate overloads delegate to bind.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class OrdersChallanButtonItemViewBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public OrdersChallanButtonItemViewBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersChallanButtonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersChallanButtonItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and added with addView only when requested, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.orders_challan_button_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrdersChallanButtonItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no child ids to check; the cast throws ClassCastException if the root is not a
    // MaterialButton.
    return new OrdersChallanButtonItemViewBinding((MaterialButton) rootView);
  }
}
