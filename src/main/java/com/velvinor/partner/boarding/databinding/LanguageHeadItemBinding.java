/*
 * Binds one header row of the language list: a ConstraintLayout holding a head text and an
 * overline text below it. bind requires both text views, keeps both, and throws a
 * NullPointerException naming whichever one it fails to find first.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LanguageHeadItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomOverline;

  @NonNull
  public final TextView head;

  /**
   * Unlike most bindings here, every view checked in bind is stored.
   */
  public LanguageHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomOverline, @NonNull TextView head) {
    this.rootView = rootView;
    this.bottomOverline = bottomOverline;
    this.head = head;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so a given parent only supplies layout params; it is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.language_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageHeadItemBinding bind(@NonNull View rootView) {
    int id;
    // bottom_overline is checked before head, so it is the one reported when both are missing.
    missingId: {
      id = R.id.bottom_overline;
      TextView bottomOverline = rootView.findViewById(id);
      if (bottomOverline == null) {
        break missingId;
      }
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The cast requires the root of language_head_item to be a ConstraintLayout.
      return new LanguageHeadItemBinding((ConstraintLayout) rootView, bottomOverline, head);
    }
    // For example, a missing head leaves id at R.id.head for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
