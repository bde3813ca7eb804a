package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Every view of the details screen is a final field, set once here, and getRoot returns the
 * CoordinatorLayout.
 */
public final class FragmentPelravexDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton startPelravexButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each parameter has a distinct type, so swapping two arguments fails to compile instead of
   * binding the wrong view.
   */
  public FragmentPelravexDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull RecyclerView detailsList, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialButton startPelravexButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingLayout = collapsingLayout;
    this.detailsList = detailsList;
    this.progressBar = progressBar;
    this.startPelravexButton = startPelravexButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
