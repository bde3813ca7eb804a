/*
 * Wraps the catalogue contact item layout, whose root is itself a ContactLayout, so the binding
 * holds only that root. Both inflate overloads inflate the layout and hand the result to bind,
 * which casts it to ContactLayout.
 */
package com.velvinor.partner.catalogue.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.contact.ContactLayout;

public final class CatalogueContactItemBinding implements ViewBinding {
  @NonNull
  public final ContactLayout rootView;

  public CatalogueContactItemBinding(@NonNull ContactLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, so bind can
    // cast it. Attaching is then done by hand below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.catalogue_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueContactItemBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CatalogueContactItemBinding((ContactLayout) rootView);
  }
}
