package com.velvinor.partner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the deeplink banner. ActivityMainBinding holds one of these as bannerDeeplink, and
 * getRoot() returns the ConstraintLayout given as rootView.
 */
public final class BottomDeeplinkBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final MaterialButton openDeeplink;

  public BottomDeeplinkBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelName, @NonNull MaterialButton openDeeplink) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.openDeeplink = openDeeplink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
