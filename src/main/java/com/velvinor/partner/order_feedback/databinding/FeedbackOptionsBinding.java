/*
 * View binding for the feedback options layout, merged into a caller-supplied parent that must
 * itself be a ConstraintLayout. After inflating into the parent, bind checks for footer and header
 * texts, a radio group and an included selected-option view. It wraps that included view in its
 * own SelectedOptionViewBinding. Only the radio group and the nested binding are kept besides the
 * root; any absent id, including ones inside the included view, ends in an exception naming it.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeedbackOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final SelectedOptionViewBinding selectedOption;

  public FeedbackOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView headerText,
      @NonNull RadioGroup options, @NonNull SelectedOptionViewBinding selectedOption) {
    this.rootView = rootView;
    this.options = options;
    this.selectedOption = selectedOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected up front because the layout's views are added directly to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind is given the parent, which it casts to ConstraintLayout, so any other parent type
    // throws ClassCastException.
    inflater.inflate(R.layout.feedback_options, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerText;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.headerText;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.options;
      RadioGroup options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }
      id = R.id.selectedOption;
      View selectedOption = rootView.findViewById(id);
      if (selectedOption == null) {
        break missingId;
      }
      // Binds the included view's children too; a missing changeOption or radio_button there
      // throws from the nested bind with that inner id.
      SelectedOptionViewBinding binding_selectedOption = SelectedOptionViewBinding.bind(selectedOption);
      return new FeedbackOptionsBinding((ConstraintLayout) rootView, footerText, headerText, options, binding_selectedOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
