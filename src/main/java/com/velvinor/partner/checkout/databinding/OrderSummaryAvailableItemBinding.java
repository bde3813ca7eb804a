package com.velvinor.partner.checkout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the section of available packages; packagesList is its nested RecyclerView.
 */
public final class OrderSummaryAvailableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView packagesList;

  public OrderSummaryAvailableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull RecyclerView packagesList) {
    this.rootView = rootView;
    this.packagesList = packagesList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
