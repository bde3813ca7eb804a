/*
 * Binds the catalogue content layout, whose root view is a RecyclerView and which has no child
 * lookups. Both inflate overloads end in bind, which checks for null and casts the root.
 */
package com.velvinor.partner.catalogue.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCatalogueContentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentCatalogueContentBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the RecyclerView as the returned view. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catalogue_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout root of any other type makes this cast throw ClassCastException.
    return new FragmentCatalogueContentBinding((RecyclerView) rootView);
  }
}
