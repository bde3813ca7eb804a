/*
 * Holds typed references to the views of the language selection layout, rooted in a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks four child ids in order and throws a NullPointerException naming the first one it cannot
 * find. The logo must be present, yet only the confirm button, the fading-edge language list and
 * the legal text are kept as fields.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.FadingEdgeRecyclerView;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final FadingEdgeRecyclerView languages;

  @NonNull
  public final TextView legalText;

  /**
   * logo is accepted to match the lookup order in bind, but it is not stored.
   */
  public ActivityLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull MaterialButton confirmButton,
      @NonNull FadingEdgeRecyclerView languages, @NonNull TextView legalText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.languages = languages;
    this.legalText = legalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without being attached, so a given parent only supplies layout params;
    // it is attached only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run logo, confirm_button, languages, legal_text. If several views are missing, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.languages;
      FadingEdgeRecyclerView languages = rootView.findViewById(id);
      if (languages == null) {
        break missingId;
      }
      id = R.id.legal_text;
      TextView legalText = rootView.findViewById(id);
      if (legalText == null) {
        break missingId;
      }
      return new ActivityLanguagesBinding((ConstraintLayout) rootView, logo, confirmButton, languages, legalText);
    }
    // id still holds the failed lookup here, for example R.id.languages when the list is absent.
    // getResourceName turns that id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
