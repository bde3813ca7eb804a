/*
 * Inflates the pelravex_view layout and wraps its PelraVexView root. bind only checks for null and
 * casts, so a root of any other type throws ClassCastException; inflate can also add the root to a
 * parent on request.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.pelravex.ui.PelraVexView;

/**
 * The root is the PelraVexView itself, so getRoot yields that view, not a container.
 */
public final class PelravexViewBinding implements ViewBinding {
  @NonNull
  public final PelraVexView rootView;

  public PelravexViewBinding(@NonNull PelraVexView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelravexViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelravexViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the root is attached at most once, by addView below.
    View root = inflater.inflate(R.layout.pelravex_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelravexViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PelravexViewBinding((PelraVexView) rootView);
  }
}
