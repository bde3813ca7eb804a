/*
 * Binds fragment_home and exposes the app bar, catalogue search text, home list, swipe-to-refresh
 * layout and toolbar as final fields. bind looks up six views in a fixed order: appbar_layout,
 * catalogue_search, home_list, swipeToRefresh, toolbar and tv_circle. It stops at the first one
 * missing and throws a NullPointerException naming its resource. The inflate overloads inflate the
 * layout, optionally add it to a parent, and finish through bind, so every binding object comes
 * out of that single check.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root obtained by casting the view passed to bind. A fragment_home whose root is not a
   * CoordinatorLayout fails there with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView catalogueSearch;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Copies the found views into fields in the same order bind located them. Constructing directly
   * skips every presence check that bind performs.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatTextView catalogueSearch,
      @NonNull RecyclerView homeList, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCircle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.catalogueSearch = catalogueSearch;
    this.homeList = homeList;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() into a hierarchy
    // itself, for example by returning it as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent. The optional
    // addView below then attaches that same view, keeping root correct in both cases.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id still
    // holds the failing ID.
    missingId: {
      id = R.id.appbar_layout;
      // The generic findViewById infers AppBarLayout from the variable. A view with this ID but
      // another type causes a ClassCastException here rather than a null result.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      id = R.id.catalogue_search;
      AppCompatTextView catalogueSearch = rootView.findViewById(id);
      if (catalogueSearch == null) {
        break missingId;
      }
      id = R.id.home_list;
      RecyclerView homeList = rootView.findViewById(id);
      if (homeList == null) {
        break missingId;
      }
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_circle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbarLayout, catalogueSearch, homeList, swipeToRefresh, toolbar, tvCircle);
    }
    // Reached only by a break. For example, if the toolbar is absent, id equals R.id.toolbar and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
