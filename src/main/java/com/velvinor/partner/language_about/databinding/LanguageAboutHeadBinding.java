package com.velvinor.partner.language_about.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the TextView itself, so the binding exposes no other views.
 */
public final class LanguageAboutHeadBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LanguageAboutHeadBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
