/*
 * View binding for the feedback input layout, used on its own or as the nested inputView of the
 * order rating binding. bind requires four child views by id and exposes the root, the amount text
 * field and the next button.
 */
package com.velvinor.partner.orderRating.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutFeedbackInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final MaterialButton nextButton;

  public LayoutFeedbackInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountField,
      @NonNull AppCompatTextView amountLabel, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached to get the parent's layout params, then adds the root only when asked. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_feedback_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackInputBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break reports the first missing view in order.
    int id;
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.amountField;
      TextInputLayout amountField = rootView.findViewById(id);
      if (amountField == null) {
        break missingId;
      }
      id = R.id.amountLabel;
      AppCompatTextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }
      id = R.id.nextButton;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutFeedbackInputBinding((ConstraintLayout) rootView, amount, amountField, amountLabel, nextButton);
    }
    // For example, if amountField is missing, the three lookups before it set id to
    // R.id.amountField, and the message ends in id/amountField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
