/*
 * View binding for the selected-option layout: a ConstraintLayout root with a change-option button
 * and a Material radio button. The options and sub-options bindings call bind on their included
 * copy of this layout. inflate can also create it on its own, attaching it to a parent only on
 * request. A missing changeOption or radio_button id makes bind throw with that id's name.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ocd.salesbee.R;

public final class SelectedOptionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeOption;

  @NonNull
  public final MaterialRadioButton radioButton;

  public SelectedOptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeOption, @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.changeOption = changeOption;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedOptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.changeOption;
      MaterialButton changeOption = rootView.findViewById(R.id.changeOption);
      if (changeOption == null) {
        break missingId;
      }

      // Checked after changeOption, so if both are missing the message names changeOption.
      id = R.id.radio_button;
      MaterialRadioButton radioButton = rootView.findViewById(R.id.radio_button);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SelectedOptionViewBinding((ConstraintLayout) rootView, changeOption, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectedOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a standalone root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
