package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.FadingEdgeRecyclerView;

/**
 * Binding for the language picker. It exposes the confirm button, the language list and the legal
 * text, with a ConstraintLayout as root.
 */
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
   * References are stored exactly as passed. Nullness is declared only through annotations and is
   * never checked at runtime.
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
  public View getRoot() {
    return rootView;
  }

}
