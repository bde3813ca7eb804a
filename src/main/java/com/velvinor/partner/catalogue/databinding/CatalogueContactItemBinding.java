package com.velvinor.partner.catalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.contact.ContactLayout;

/**
 * Holds the ContactLayout root of a contact row; getRoot returns that same instance.
 */
public final class CatalogueContactItemBinding implements ViewBinding {
  @NonNull
  public final ContactLayout rootView;

  public CatalogueContactItemBinding(@NonNull ContactLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
