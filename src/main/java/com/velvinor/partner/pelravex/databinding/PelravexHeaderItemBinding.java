/*
 * Binds a layout whose root is a single AppCompatTextView. Both inflate overloads create that view
 * detached, optionally add it to a parent, and pass it to bind. bind casts the view and uses it as
 * the binding's root.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PelravexHeaderItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public PelravexHeaderItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelravexHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view is created without parent-derived layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelravexHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself rather than parent.
    // Adding it afterwards lets bind receive that view.
    View root = inflater.inflate(R.layout.pelravex_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelravexHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same view is cast for both arguments, so a root that is not an AppCompatTextView fails
    // here with a ClassCastException.
    return new PelravexHeaderItemBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }
}
