/*
 * Binding for the language_about_head layout. Its root is a single TextView, so no child lookups
 * are needed.
 */
package com.velvinor.partner.language_about.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LanguageAboutHeadBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LanguageAboutHeadBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAboutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAboutHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach off. When attaching is asked for, the view is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.language_about_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAboutHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the only view, and a root of any other type fails the cast.
    return new LanguageAboutHeadBinding((TextView) rootView);
  }
}
