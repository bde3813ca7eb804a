/*
 * Binds the loading row of the language list, whose layout has no child views that need checking.
 * Its binding only wraps the FrameLayout root.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LanguageLoadingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LanguageLoadingItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageLoadingItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on rootView itself; a null root throws a
    // NullPointerException with the text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException unless the root of language_loading_item is a
    // FrameLayout.
    return new LanguageLoadingItemBinding((FrameLayout) rootView);
  }
}
