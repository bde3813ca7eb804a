/*
 * Binding for the language_about_save_button layout. Its root is the MaterialButton itself, so
 * bind only checks and casts the given view.
 */
package com.velvinor.partner.language_about.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LanguageAboutSaveButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public LanguageAboutSaveButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAboutSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAboutSaveButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent never reaches the inflater; the view is added to parent by hand, so parent is
    // required in that case.
    View root = inflater.inflate(R.layout.language_about_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAboutSaveButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LanguageAboutSaveButtonBinding((MaterialButton) rootView);
  }
}
