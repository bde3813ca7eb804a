package com.velvinor.partner.language_about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The root is the button itself, so getRoot and rootView return the same MaterialButton.
 */
public final class LanguageAboutSaveButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public LanguageAboutSaveButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
