package com.velvinor.partner.catalogue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the empty search row; only the ConstraintLayout root is exposed, and getRoot returns
 * it.
 */
public final class CatalogueSearchEmptyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CatalogueSearchEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView first, @NonNull TextView second) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
