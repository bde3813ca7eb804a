/*
 * Binds the custom input view layout, whose root is a merge tag, so its views sit directly in a
 * caller-supplied parent rather than under a root of their own. inflate adds the views to that
 * parent. bind then looks up the four required children inside it and fails, naming the missing
 * ID's resource, if any child is absent.
 */
package com.velvinor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.ui.R;

public final class CustomInputViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the caller's parent, since the merge
   * layout has no root of its own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout textInputLayout;

  public CustomInputViewBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull TextView idLabel, @NonNull TextInputEditText input,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.idLabel = idLabel;
    this.input = input;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are always added to parent.
   */
  @NonNull
  public static CustomInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.custom_input_view, parent);
    // Binds the parent because the merged views were added straight into it; the parent therefore
    // becomes rootView.
    return bind(parent);
  }

  @NonNull
  public static CustomInputViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path below with id still holding the ID that was not
    // found, so the message names that view.
    missingId: {
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.id_label;
      TextView idLabel = rootView.findViewById(id);
      if (idLabel == null) {
        break missingId;
      }
      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }
      return new CustomInputViewBinding(rootView, backgroundView, idLabel, input, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
