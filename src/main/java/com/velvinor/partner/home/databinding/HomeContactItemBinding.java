/*
 * Wraps home_contact_item, whose root must be a ContactLayout. There are no child views to look
 * up, so bind only null-checks the root and casts it.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.contact.ContactLayout;

public final class HomeContactItemBinding implements ViewBinding {
  @NonNull
  public final ContactLayout rootView;

  public HomeContactItemBinding(@NonNull ContactLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContactLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the ContactLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.home_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContactItemBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would fail on a null root, so this explicit check raises
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException if the layout's root is not a ContactLayout.
    return new HomeContactItemBinding((ContactLayout) rootView);
  }
}
