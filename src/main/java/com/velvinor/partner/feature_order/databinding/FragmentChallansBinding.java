/*
 * Binds the fragment_challans layout, a ConstraintLayout screen with a toolbar and a list, to
 * typed fields. inflate creates the views and calls bind, which checks the challans list and then
 * the toolbar. Each missing id ends in a NullPointerException carrying that id's resource name.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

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

  @NonNull
  public static FragmentChallansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation, through addView. This keeps bind's input the
    // inflated root itself and not the parent, which the inflater would return if attaching were
    // done inside inflate.
    View root = inflater.inflate(R.layout.fragment_challans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentChallansBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the toolbar. A layout missing both therefore reports challans.
    missingId: {
      id = R.id.challans;
      RecyclerView challans = rootView.findViewById(id);
      if (challans == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentChallansBinding((ConstraintLayout) rootView, challans, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
