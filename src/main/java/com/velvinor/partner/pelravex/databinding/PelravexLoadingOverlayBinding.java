/*
 * Binds the pelravex_loading_overlay layout, whose ConstraintLayout root must contain a
 * CircularProgressIndicator with id loadingIndicator. bind checks for it and wraps the root;
 * inflate either leaves that root detached or adds it to the given parent.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PelravexLoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PelravexLoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelravexLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelravexLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument keeps inflation from attaching, so addView below is the only attach and
    // happens only on request.
    View root = inflater.inflate(R.layout.pelravex_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelravexLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = rootView.findViewById(id);
      // A null result breaks out, and the code after the block reports the id by resource name.
      if (loadingIndicator == null) {
        break missingId;
      }
      // A root that isn't a ConstraintLayout throws ClassCastException here.
      return new PelravexLoadingOverlayBinding((ConstraintLayout) rootView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
