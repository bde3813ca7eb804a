package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. The title and subtitle passed to the constructor are not stored.
 */
public final class EditInventoryTextUpdateStockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EditInventoryTextUpdateStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
