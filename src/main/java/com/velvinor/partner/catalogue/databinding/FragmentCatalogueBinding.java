package com.velvinor.partner.catalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the catalogue screen. It exposes the root, the search field, its clear icon and the
 * toolbar as final references, so they stay fixed for the binding's lifetime.
 */
public final class FragmentCatalogueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText catalogueSearch;

  @NonNull
  public final AppCompatImageView clearSearchIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every argument must be non-null. The stored references are assigned once here and never
   * reassigned.
   */
  public FragmentCatalogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText catalogueSearch,
      @NonNull AppCompatImageView clearSearchIcon,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.catalogueSearch = catalogueSearch;
    this.clearSearchIcon = clearSearchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
