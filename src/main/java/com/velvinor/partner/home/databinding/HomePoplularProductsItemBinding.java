package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class HomePoplularProductsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * emptyViewFallback must be passed but no field keeps it. The list and the retry button are the
   * only child views exposed.
   */
  public HomePoplularProductsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull MaterialButton retryButton,
      @NonNull TextView emptyViewFallback) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
