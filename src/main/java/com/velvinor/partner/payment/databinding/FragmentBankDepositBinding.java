/*
 * Exposes the fragment_bank_deposit layout's root, a back-to-home button and a list view as typed
 * fields. bind finds the button first and the list second, and constructs the binding only if both
 * exist; the first missing one is named in a NullPointerException.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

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

  @NonNull
  public static FragmentBankDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching, so the caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backToHomeButton;
      // findViewById returns null rather than throwing when no view has this id, which is why each
      // result is checked before use.
      MaterialButton backToHomeButton = rootView.findViewById(id);
      if (backToHomeButton == null) {
        break missingId;
      }

      id = R.id.bankDepositItemList;
      RecyclerView bankDepositItemList = rootView.findViewById(id);
      if (bankDepositItemList == null) {
        break missingId;
      }

      // The cast applies to rootView itself, so the layout's top element must be a
      // ConstraintLayout even though the lookups above would succeed on any ViewGroup.
      return new FragmentBankDepositBinding((ConstraintLayout) rootView, backToHomeButton, bankDepositItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
