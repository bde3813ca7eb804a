/*
 * Binds the fragment_methods layout and exposes its root, an item list and a pay-now button. bind
 * also requires a view with id toolbar, looked up as a plain View, and passes it to the
 * constructor, which does not store it.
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

public final class FragmentMethodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialButton payNow;

  /**
   * The constructor takes the toolbar only as an argument; no field holds it, so callers that need
   * it must find it from getRoot().
   */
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

  @NonNull
  public static FragmentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemList;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.payNow;
      MaterialButton payNow = rootView.findViewById(id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is typed as View, so any view class with this id passes the check, but a
      // missing one still aborts the bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMethodsBinding((ConstraintLayout) rootView, itemList, payNow, toolbar);
    }
    // With itemList present but payNow and toolbar both missing, id is R.id.payNow when the break
    // occurs, so the message names payNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
