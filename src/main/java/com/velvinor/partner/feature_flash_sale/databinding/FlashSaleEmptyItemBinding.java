package com.velvinor.partner.feature_flash_sale.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the empty flash-sale item. It holds direct view references, so keeping it keeps
 * those views alive.
 */
public final class FlashSaleEmptyItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public FlashSaleEmptyItemBinding(ConstraintLayout rootView,
      MaterialButton button, TextView title) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
