/*
 * Binds finance_loading_overlay, a ConstraintLayout root that must contain a
 * CircularProgressIndicator with id progress; only the root is exposed. Both inflate overloads
 * build a detached tree and call bind, attaching through addView when asked.
 */
package com.velvinor.partner.finance_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FinanceLoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FinanceLoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, supplies layout params only; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.finance_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // With a single id there is no order to track: an absent progress is the only lookup
      // failure, and a root that is not a ConstraintLayout throws ClassCastException.
      return new FinanceLoadingOverlayBinding((ConstraintLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
