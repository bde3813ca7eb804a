package com.velvinor.partner.databinding;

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

/**
 * Holds direct references to the authentication screen's views so callers skip repeated
 * findViewById lookups. Every field is final and set once, in the constructor.
 */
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

  /**
   * Returns the same ConstraintLayout instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
