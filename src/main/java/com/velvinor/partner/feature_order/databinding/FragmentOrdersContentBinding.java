/*
 * Binds the fragment_orders_content layout, a FrameLayout holding a list, a linear progress bar
 * and a swipe-to-refresh container, to typed fields. Both inflate overloads end in bind. bind
 * looks up the three ids in order and throws a NullPointerException with the first missing id's
 * resource name.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentOrdersContentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView content;

  public final LinearProgressIndicator progress;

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

  @NonNull
  public static FragmentOrdersContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is always called with attach set to false, so the returned view is the layout's own
    // root. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_orders_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentOrdersContentBinding bind(@NonNull View rootView) {
    int id;
    // The content list is looked up before progress and swipeToRefresh. A failed lookup breaks out
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, and any other root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentOrdersContentBinding((FrameLayout) rootView, content, progress, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
