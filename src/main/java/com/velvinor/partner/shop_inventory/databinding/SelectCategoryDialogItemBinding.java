package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single AppCompatTextView, so the root is the text view itself.
 */
public final class SelectCategoryDialogItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public SelectCategoryDialogItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
