package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.PasswordInputView;

/**
 * Binding for the password step. It is rooted in a FadingEdgeNestedScrollView and holds the
 * progress indicator, the next button and the password input.
 */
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
   * All arguments must be non-null. Each field receives exactly the reference passed.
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
  public View getRoot() {
    return rootView;
  }

}
