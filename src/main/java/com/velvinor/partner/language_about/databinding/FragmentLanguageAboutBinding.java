package com.velvinor.partner.language_about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds one layout: a ConstraintLayout root holding itemList and toolbar. All fields are final,
 * tying the binding to that single view tree.
 */
public final class FragmentLanguageAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentLanguageAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
