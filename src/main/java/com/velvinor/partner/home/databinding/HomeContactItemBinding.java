package com.velvinor.partner.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.contact.ContactLayout;

/**
 * The row is a single ContactLayout, so the root is the only view this binding holds.
 */
public final class HomeContactItemBinding implements ViewBinding {
  @NonNull
  public final ContactLayout rootView;

  public HomeContactItemBinding(@NonNull ContactLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
