/*
 * View binding for the feedback text-input layout: a ConstraintLayout root holding a background
 * view, a header, a Material text field with its layout, and a max-characters label. Inflation
 * builds the layout detached and attaches it only on request. bind checks the five child ids in
 * order, throwing with the first missing id's name. The character label must be present for bind
 * to succeed, but the binding keeps no field for it.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackInputViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputViewLayout;

  /**
   * Receives maxCharactersText from bind but stores only four child views.
   */
  public FeedbackInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull AppCompatTextView headerText, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputViewLayout,
      @NonNull AppCompatTextView maxCharactersText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerText = headerText;
    this.input = input;
    this.inputViewLayout = inputViewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only supplies layout
    // parameters; adding happens next when requested, and a null parent then throws on addView.
    View root = inflater.inflate(R.layout.feedback_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id tracks the current one; a layout missing both input
      // and headerText reports headerText, the one checked first.
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.headerText;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.input_view_layout;
      TextInputLayout inputViewLayout = rootView.findViewById(id);
      if (inputViewLayout == null) {
        break missingId;
      }
      id = R.id.maxCharactersText;
      AppCompatTextView maxCharactersText = rootView.findViewById(id);
      if (maxCharactersText == null) {
        break missingId;
      }
      // Root cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FeedbackInputViewBinding((ConstraintLayout) rootView, backgroundView, headerText, input, inputViewLayout, maxCharactersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
