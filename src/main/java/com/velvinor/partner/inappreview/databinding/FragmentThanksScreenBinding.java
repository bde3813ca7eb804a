package com.velvinor.partner.inappreview.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the thanks screen. It holds the continue button, error stub, image, status label and
 * circular progress indicator, all non-null.
 */
public final class FragmentThanksScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueGotItButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Arguments are positional and all typed differently, so a mismatched order fails to compile
   * rather than binding the wrong view.
   */
  public FragmentThanksScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueGotItButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull AppCompatImageView image, @NonNull TextView labelStatus,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.continueGotItButton = continueGotItButton;
    this.errorStub = errorStub;
    this.image = image;
    this.labelStatus = labelStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
