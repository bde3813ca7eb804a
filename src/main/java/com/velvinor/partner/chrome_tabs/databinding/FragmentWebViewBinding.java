/*
 * Binds fragment_web_view to typed fields: a toolbar with navigation icon, title and background, a
 * linear progress indicator and a WebView. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and pass the root to bind. bind finds six required children in
 * order and throws, naming the first id that is absent.
 */
package com.velvinor.partner.chrome_tabs.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Fields are final and fixed at construction, so one binding always points at the views of a
 * single inflated tree.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navigationIcon, @NonNull LinearProgressIndicator progress,
      @NonNull View toolbarBackground, @NonNull Barrier toolbarBarrier,
      @NonNull TextView toolbarTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.progress = progress;
    this.toolbarBackground = toolbarBackground;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  /**
   * The covariant return type lets callers treat the root as a ConstraintLayout without a cast
   * while still meeting ViewBinding.getRoot().
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the returned root is the inflated layout, not parent. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are looked up in this order, and the first null stops the search, so a missing
      // navigation_icon is reported even when webView is also absent.
      id = R.id.navigation_icon;
      AppCompatImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.toolbar_background;
      View toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }
      id = R.id.toolbar_barrier;
      Barrier toolbarBarrier = rootView.findViewById(id);
      if (toolbarBarrier == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }
      // The cast makes bind fail with ClassCastException if the root passed in is not a
      // ConstraintLayout, after all six children were found.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, navigationIcon, progress, toolbarBackground, toolbarBarrier, toolbarTitle, webView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
