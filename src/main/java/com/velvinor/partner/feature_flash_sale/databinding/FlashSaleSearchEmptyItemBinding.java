package com.velvinor.partner.feature_flash_sale.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the empty search-result item. The constructor stores its arguments without null
 * checks, so a null view fails only when it is used.
 */
public final class FlashSaleSearchEmptyItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public FlashSaleSearchEmptyItemBinding(ConstraintLayout rootView,
      MaterialButton button, AppCompatImageView image, TextView text) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
