package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The button is itself the root, so getRoot and the clickable view are the same object.
 */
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
}
