package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root FrameLayout, so getRoot is the whole binding.
 */
public final class NotificationLoadingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationLoadingItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
