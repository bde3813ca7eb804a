package com.velvinor.partner.orderRating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is bound, so child views are reached through rootView.
 */
public final class ProductsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ProductsListBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
