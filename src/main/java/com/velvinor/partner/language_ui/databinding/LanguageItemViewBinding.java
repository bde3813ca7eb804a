/*
 * Holds typed references to the checkmark image, hint text and name text inside a LanguageItemView
 * row. Both inflate overloads inflate the language_item_view layout and pass its root to bind, so
 * every instance is built only after bind has found all three children.
 */
package com.velvinor.partner.language_ui.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.partner.language_ui.LanguageItemView;

public final class LanguageItemViewBinding implements ViewBinding {
  @NonNull
  public final LanguageItemView rootView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView name;

  public LanguageItemViewBinding(@NonNull LanguageItemView rootView,
      @NonNull AppCompatImageView checkmark, @NonNull TextView hint, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.hint = hint;
    this.name = name;
  }

  @Override
  @NonNull
  public LanguageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single error exit. Each lookup stores its ID in id before
    // searching, so a break leaves id naming the first child not found. For example, a layout
    // without R.id.hint breaks out with id equal to R.id.hint, and name is never looked up.
    missingId: {
      id = R.id.checkmark;
      AppCompatImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root itself is cast to LanguageItemView, so a root of another type throws
      // ClassCastException even when all three children exist.
      return new LanguageItemViewBinding((LanguageItemView) rootView, checkmark, hint, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so bind runs on a detached root; parent only supplies
    // layout parameters. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.language_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
