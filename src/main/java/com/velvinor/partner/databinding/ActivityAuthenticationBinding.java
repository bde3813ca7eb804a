/*
 * Gives typed access to the views of the login screen: the mobile number and password fields with
 * their outer input layouts, the toolbar, the next button and the progress indicator. Callers
 * either inflate the layout through one of the two inflate methods, or pass an existing root view
 * to bind. Either way, bind looks each required view up by id and fails at the first one that is
 * absent. The binding is built only once every lookup has succeeded, so the fields it holds are
 * never null.
 */
package com.velvinor.partner.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar authenticationToolbar;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final EditText inputNumberAuthentication;

  @NonNull
  public final TextInputLayout inputNumberLayoutAuthentication;

  @NonNull
  public final EditText inputPasswordAuthentication;

  @NonNull
  public final TextInputLayout inputPasswordLayoutAuthentication;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  /**
   * The login title and subtitle views are passed in so bind can insist that they exist, but
   * neither is kept in a field, so callers cannot reach them through this binding.
   */
  public ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar authenticationToolbar, @NonNull MaterialButton buttonNext,
      @NonNull TextView login_title, @NonNull EditText inputNumberAuthentication,
      @NonNull TextInputLayout inputNumberLayoutAuthentication,
      @NonNull EditText inputPasswordAuthentication,
      @NonNull TextInputLayout inputPasswordLayoutAuthentication,
      @NonNull CircularProgressIndicator progressCircular, @NonNull TextView loginSubtitle) {
    this.rootView = rootView;
    this.authenticationToolbar = authenticationToolbar;
    this.buttonNext = buttonNext;
    this.inputNumberAuthentication = inputNumberAuthentication;
    this.inputNumberLayoutAuthentication = inputNumberLayoutAuthentication;
    this.inputPasswordAuthentication = inputPasswordAuthentication;
    this.inputPasswordLayoutAuthentication = inputPasswordLayoutAuthentication;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the returned root has no parent until the
   * caller places it, for example with setContentView.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it returns the parent
    // rather than the layout's own root. Attaching by hand afterwards keeps the root that bind
    // receives equal to the inflated layout. A parent is still needed when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the error
    // report below. Lookups run in a fixed order, so if both button_next and login_title are
    // absent, only button_next is reported.
    missingId: {
      id = R.id.authentication_toolbar;
      MaterialToolbar authenticationToolbar = rootView.findViewById(id);
      if (authenticationToolbar == null) {
        break missingId;
      }
      id = R.id.button_next;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }
      id = R.id.login_title;
      TextView login_title = rootView.findViewById(id);
      if (login_title == null) {
        break missingId;
      }
      id = R.id.input_number_authentication;
      EditText inputNumberAuthentication = rootView.findViewById(id);
      if (inputNumberAuthentication == null) {
        break missingId;
      }
      id = R.id.input_number_layout_authentication;
      TextInputLayout inputNumberLayoutAuthentication = rootView.findViewById(id);
      if (inputNumberLayoutAuthentication == null) {
        break missingId;
      }
      id = R.id.input_password_authentication;
      EditText inputPasswordAuthentication = rootView.findViewById(id);
      if (inputPasswordAuthentication == null) {
        break missingId;
      }
      id = R.id.input_password_layout_authentication;
      TextInputLayout inputPasswordLayoutAuthentication = rootView.findViewById(id);
      if (inputPasswordLayoutAuthentication == null) {
        break missingId;
      }
      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }
      id = R.id.login_subtitle;
      TextView loginSubtitle = rootView.findViewById(id);
      if (loginSubtitle == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; a layout with any other root type fails here with a
      // ClassCastException rather than the missing-view message.
      return new ActivityAuthenticationBinding((ConstraintLayout) rootView, authenticationToolbar, buttonNext, login_title, inputNumberAuthentication, inputNumberLayoutAuthentication, inputPasswordAuthentication, inputPasswordLayoutAuthentication, progressCircular, loginSubtitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text names the id in the resource tables rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
