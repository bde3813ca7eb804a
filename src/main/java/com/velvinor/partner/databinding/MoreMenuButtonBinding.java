package com.velvinor.partner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views inside one more-menu button: the badge, icon, label, text and progress indicator. All six
 * references are stored, so each one is reachable directly.
 */
public final class MoreMenuButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * rootView is a plain View, and getRoot() returns it unchanged.
   */
  public MoreMenuButtonBinding(@NonNull View rootView, @NonNull TextView badge,
      @NonNull AppCompatImageView buttonIcon, @NonNull TextView buttonLabel,
      @NonNull TextView buttonText, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.badge = badge;
    this.buttonIcon = buttonIcon;
    this.buttonLabel = buttonLabel;
    this.buttonText = buttonText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
