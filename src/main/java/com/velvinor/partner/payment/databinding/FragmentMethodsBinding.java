package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the payment methods screen: the item list and the payNow button. getRoot returns the
 * ConstraintLayout passed in.
 */
public final class FragmentMethodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialButton payNow;

  public FragmentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull MaterialButton payNow, @NonNull View toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.payNow = payNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
