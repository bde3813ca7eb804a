package com.velvinor.partner.chrome_tabs.databinding;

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
 * Holds the web screen's views: a toolbar built from background, navigation icon and title, a
 * linear progress indicator and the WebView. The toolbar Barrier passed in is not kept.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
