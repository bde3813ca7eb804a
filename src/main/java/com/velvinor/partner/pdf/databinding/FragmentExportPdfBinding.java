package com.velvinor.partner.pdf.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the toolbar, progress indicator and WebView, and getRoot() returns rootView. The fields
 * are final, so views inflated again need a new binding.
 */
public final class FragmentExportPdfBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final LinearProgressIndicator progress;

  public final MaterialToolbar toolbar;

  public final WebView webView;

  public FragmentExportPdfBinding(ConstraintLayout rootView,
      LinearProgressIndicator progress, MaterialToolbar toolbar,
      WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
