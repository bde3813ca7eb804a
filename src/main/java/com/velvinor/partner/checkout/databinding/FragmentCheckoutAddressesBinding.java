package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for the checkout address screen, exposing the root, the checkout button and the address
 * list.
 */
public final class FragmentCheckoutAddressesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * shadowView is typed as plain View, so any view fits that slot; callers must keep the argument
   * order.
   */
  public FragmentCheckoutAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkoutButton, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
