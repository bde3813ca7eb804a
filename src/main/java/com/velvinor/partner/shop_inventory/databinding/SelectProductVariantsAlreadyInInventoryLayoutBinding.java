package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes the root ConstraintLayout and one MaterialButton. Both are set once and never
 * reassigned.
 */
public final class SelectProductVariantsAlreadyInInventoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  public SelectProductVariantsAlreadyInInventoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
