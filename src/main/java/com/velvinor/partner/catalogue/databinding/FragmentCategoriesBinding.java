package com.velvinor.partner.catalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The RecyclerView is itself the root, so rootView and getRoot return the same list instance.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentCategoriesBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
