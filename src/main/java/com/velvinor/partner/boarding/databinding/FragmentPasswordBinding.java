/*
 * Binds the password step under a FadingEdgeNestedScrollView root. It keeps the password input
 * view, the next button and its progress indicator. bind checks four ids in order, requiring the
 * heading to be present without storing it. It throws a NullPointerException naming the first id
 * it cannot find.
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
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.PasswordInputView;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeNestedScrollView rootView;

  @NonNull
  public final CircularProgressIndicator buttonProgress;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final PasswordInputView password;

  /**
   * passwordHeading is taken so bind can pass every view it checked, but no field keeps it.
   */
  public FragmentPasswordBinding(@NonNull FadingEdgeNestedScrollView rootView,
      @NonNull CircularProgressIndicator buttonProgress, @NonNull MaterialButton nextButton,
      @NonNull PasswordInputView password, @NonNull TextView passwordHeading) {
    this.rootView = rootView;
    this.buttonProgress = buttonProgress;
    this.nextButton = nextButton;
    this.password = password;
  }

  @Override
  @NonNull
  public FadingEdgeNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so a given parent only sets up layout params; it is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Order: button_progress, next_button, password, password_heading. If several views are
    // absent, the earliest in this order is reported.
    missingId: {
      id = R.id.button_progress;
      CircularProgressIndicator buttonProgress = rootView.findViewById(id);
      if (buttonProgress == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.password;
      PasswordInputView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }
      id = R.id.password_heading;
      TextView passwordHeading = rootView.findViewById(id);
      if (passwordHeading == null) {
        break missingId;
      }
      // The cast requires the root of fragment_password to be a FadingEdgeNestedScrollView,
      // otherwise a ClassCastException is thrown.
      return new FragmentPasswordBinding((FadingEdgeNestedScrollView) rootView, buttonProgress, nextButton, password, passwordHeading);
    }
    // For example, a missing password_heading passes three lookups and leaves id at
    // R.id.password_heading for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
