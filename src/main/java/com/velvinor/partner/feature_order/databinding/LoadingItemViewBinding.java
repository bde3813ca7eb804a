/*
 * Wraps the loading_item_view layout, whose root is a FrameLayout, in a binding with no child
 * views. inflate and bind both build the binding straight from the root, with no id lookups.
 */
package com.velvinor.partner.feature_order.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;

import java.util.Objects;

public final class LoadingItemViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LoadingItemViewBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoadingItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false. If attachToParent is true, it is then added
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.loading_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // requireNonNull throws with the message rootView if inflation returned null. Otherwise the
    // root is cast to FrameLayout.
    Objects.requireNonNull(root, "rootView");
    return new LoadingItemViewBinding((FrameLayout) root);
  }

  @NonNull
  public static LoadingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingItemViewBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message rootView, before the
    // FrameLayout cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingItemViewBinding((FrameLayout) rootView);
  }
}
