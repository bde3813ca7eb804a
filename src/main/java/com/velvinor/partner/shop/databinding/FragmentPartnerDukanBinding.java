/*
 * Binds fragment_partner_dukan, a ConstraintLayout root holding a FragmentContainerView under
 * nav_host_fragment, a LinearProgressIndicator and a MaterialToolbar. bind checks the three ids in
 * that order and throws naming the first one missing; inflate builds the tree and passes it to
 * bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentPartnerDukanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view under ppdukan_progress must be a LinearProgressIndicator at run time; a plain
     * ProgressBar there fails the cast in bind.
     */
    @NonNull
    public final LinearProgressIndicator ppdukanProgress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The FragmentContainerView under nav_host_fragment comes first, ahead of the progress
     * indicator and toolbar, matching bind's order.
     */
    public FragmentPartnerDukanBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment,
            @NonNull LinearProgressIndicator ppdukanProgress, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ppdukanProgress = ppdukanProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentPartnerDukanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerDukanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_partner_dukan, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerDukanBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup so a break names the missing one; e.g. a layout without
    // toolbar gives a message ending in id/toolbar.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }
      id = R.id.ppdukan_progress;
      LinearProgressIndicator ppdukanProgress = rootView.findViewById(id);
      if (ppdukanProgress == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentPartnerDukanBinding((ConstraintLayout) rootView, navHostFragment, ppdukanProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
