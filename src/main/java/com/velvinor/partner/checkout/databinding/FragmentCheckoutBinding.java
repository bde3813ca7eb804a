/*
 * Binds an already inflated checkout view whose root is a ConstraintLayout, checking that it
 * contains a FragmentContainerView and a MaterialToolbar. Only the toolbar is kept for callers.
 * There is no inflate method, so callers must pass an inflated view to bind.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ocd.salesbee.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up under nav_host_fragment, so the layout must use that ID even
      // though the local variable is named fragmentContainer.
      id = R.id.nav_host_fragment;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCheckoutBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
    }
    // Reached only by a break. id is either nav_host_fragment or toolbar, whichever lookup came
    // back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
