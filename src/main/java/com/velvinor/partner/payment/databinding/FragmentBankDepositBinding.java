package com.velvinor.partner.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the bank deposit screen: the deposit item list and backToHomeButton. getRoot returns
 * the ConstraintLayout passed in.
 */
public final class FragmentBankDepositBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHomeButton;

  @NonNull
  public final RecyclerView bankDepositItemList;

  public FragmentBankDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHomeButton, @NonNull RecyclerView bankDepositItemList) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.bankDepositItemList = bankDepositItemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
