package com.velvinor.partner.feature_order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed holder for the challans screen: a toolbar over a RecyclerView of challans.
 */
public final class FragmentChallansBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView challans;

  public final MaterialToolbar toolbar;

  public FragmentChallansBinding(ConstraintLayout rootView,
      RecyclerView challans, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.challans = challans;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
