/*
 * Binds the GSTIN step, whose root is a FadingEdgeNestedScrollView rather than a ConstraintLayout.
 * The binding exposes the firm name and GSTIN edit texts, each held separately from its
 * TextInputLayout wrapper. It also exposes the next button and its circular progress indicator.
 * bind checks eight ids in order and keeps six of them, checking helper_text and title only for
 * presence. It throws a NullPointerException naming the first id it cannot find.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;

public final class FragmentGstinBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeNestedScrollView rootView;

  @NonNull
  public final CircularProgressIndicator buttonProgress;

  @NonNull
  public final TextInputEditText firmName;

  /**
   * firm_name_layout has its own id, separate from firm_name, so bind requires each of the two
   * views to exist on its own.
   */
  @NonNull
  public final TextInputLayout firmNameLayout;

  @NonNull
  public final TextInputEditText gstin;

  @NonNull
  public final TextInputLayout gstinLayout;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * helperText and title must be present for bind to succeed, but they are not stored.
   */
  public FragmentGstinBinding(@NonNull FadingEdgeNestedScrollView rootView,
      @NonNull CircularProgressIndicator buttonProgress, @NonNull TextInputEditText firmName,
      @NonNull TextInputLayout firmNameLayout, @NonNull TextInputEditText gstin,
      @NonNull TextInputLayout gstinLayout, @NonNull TextView helperText,
      @NonNull MaterialButton nextButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonProgress = buttonProgress;
    this.firmName = firmName;
    this.firmNameLayout = firmNameLayout;
    this.gstin = gstin;
    this.gstinLayout = gstinLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FadingEdgeNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGstinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGstinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so a given parent only supplies layout params; it is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gstin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGstinBinding bind(@NonNull View rootView) {
    int id;
    // Order: button_progress, firm_name, firm_name_layout, gstin, gstin_layout, helper_text,
    // next_button, title. The first missing id in this order is the one reported.
    missingId: {
      id = R.id.button_progress;
      CircularProgressIndicator buttonProgress = rootView.findViewById(id);
      if (buttonProgress == null) {
        break missingId;
      }
      id = R.id.firm_name;
      TextInputEditText firmName = rootView.findViewById(id);
      if (firmName == null) {
        break missingId;
      }
      id = R.id.firm_name_layout;
      TextInputLayout firmNameLayout = rootView.findViewById(id);
      if (firmNameLayout == null) {
        break missingId;
      }
      id = R.id.gstin;
      TextInputEditText gstin = rootView.findViewById(id);
      if (gstin == null) {
        break missingId;
      }
      id = R.id.gstin_layout;
      TextInputLayout gstinLayout = rootView.findViewById(id);
      if (gstinLayout == null) {
        break missingId;
      }
      id = R.id.helper_text;
      TextView helperText = rootView.findViewById(id);
      if (helperText == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the root of fragment_gstin is a
      // FadingEdgeNestedScrollView.
      return new FragmentGstinBinding((FadingEdgeNestedScrollView) rootView, buttonProgress, firmName, firmNameLayout, gstin, gstinLayout, helperText, nextButton, title);
    }
    // For example, a missing gstin_layout stops the block after four successful lookups, with id
    // equal to R.id.gstin_layout, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
