/*
 * Binds the catalogue screen layout: a ConstraintLayout root holding an app bar with a toolbar, a
 * search field with a clear icon, and a fragment container. inflate creates the view tree and
 * passes it to bind, which resolves five required ids in order and fails on the first one that is
 * absent. The binding exposes the root, the search field, the clear icon and the toolbar as final
 * fields, fixed for the life of the object.
 */
package com.velvinor.partner.catalogue.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCatalogueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText catalogueSearch;

  @NonNull
  public final AppCompatImageView clearSearchIcon;

  @NonNull
  public final MaterialToolbar toolbar;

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

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of parent. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueBinding bind(@NonNull View rootView) {
    int id;
    // All five ids, including app_bar and fragment_container, must resolve. The order of the
    // checks decides which id the error reports when several are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.catalogue_search;
      TextInputEditText catalogueSearch = rootView.findViewById(id);
      if (catalogueSearch == null) {
        break missingId;
      }
      id = R.id.clear_search_icon;
      AppCompatImageView clearSearchIcon = rootView.findViewById(id);
      if (clearSearchIcon == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentCatalogueBinding((ConstraintLayout) rootView, appBar, catalogueSearch, clearSearchIcon, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
