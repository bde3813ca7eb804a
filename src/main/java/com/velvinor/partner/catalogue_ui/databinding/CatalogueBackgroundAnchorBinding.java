/*
 * Binds the catalogue background anchor layout, whose root is used as a plain View with no cast
 * and no child lookups. The three-argument inflate builds the binding directly, while bind wraps a
 * view that already exists.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;

import java.util.Objects;

public final class CatalogueBackgroundAnchorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CatalogueBackgroundAnchorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueBackgroundAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalogue_background_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike the other inflate paths, this one skips bind and checks for null itself, using the
    // same rootView message.
    Objects.requireNonNull(root, "rootView");
    return new CatalogueBackgroundAnchorBinding(root);
  }

  @NonNull
  public static CatalogueBackgroundAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueBackgroundAnchorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No cast is made, so any root view type is accepted.
    return new CatalogueBackgroundAnchorBinding(rootView);
  }
}
