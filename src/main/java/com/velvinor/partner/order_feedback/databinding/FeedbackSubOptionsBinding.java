/*
 * View binding for the feedback sub-options layout, inflated straight into a caller-supplied
 * ConstraintLayout parent. bind requires a header, a sub-header, a radio group and an included
 * selected-option view, wrapping the last in a nested SelectedOptionViewBinding. It keeps the
 * header, the radio group and the nested binding, while the sub-header is checked only for
 * presence. The first absent id, checked in that order, becomes the message of the thrown
 * exception.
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

public final class FeedbackSubOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final SelectedOptionViewBinding selectedOption;

  /**
   * subHeaderText is taken here but not stored.
   */
  public FeedbackSubOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subHeaderText,
      @NonNull RadioGroup options, @NonNull SelectedOptionViewBinding selectedOption) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.options = options;
    this.selectedOption = selectedOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSubOptionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because inflation merges the layout into it and bind then treats it as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.feedback_sub_options, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackSubOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.subHeaderText;
      AppCompatTextView subHeaderText = rootView.findViewById(id);
      if (subHeaderText == null) {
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
      // Nested bind runs only after all four ids are found here, and throws on its own if the
      // included view lacks its button or radio button.
      SelectedOptionViewBinding binding_selectedOption = SelectedOptionViewBinding.bind(selectedOption);
      return new FeedbackSubOptionsBinding((ConstraintLayout) rootView, headerText, subHeaderText, options, binding_selectedOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
