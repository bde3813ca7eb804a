package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Typed holder for one orders list page: a RecyclerView inside a SwipeRefreshLayout, with a linear
 * progress indicator.
 */
public final class FragmentOrdersContentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView content;

  public final LinearProgressIndicator progress;

  /**
   * The refresh layout and the progress indicator are separate views, so each one's visibility
   * must be managed on its own.
   */
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentOrdersContentBinding(FrameLayout rootView,
      RecyclerView content, LinearProgressIndicator progress,
      SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
