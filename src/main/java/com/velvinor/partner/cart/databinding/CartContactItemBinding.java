/*
 * Binds the cart contact item layout, whose root is itself a TextView, so one view serves as both
 * the root and the contact field.
 */
package com.velvinor.partner.cart.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartContactItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView contact;

    public CartContactItemBinding(@NonNull TextView rootView, @NonNull TextView contact) {
        this.rootView = rootView;
        this.contact = contact;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CartContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent only when asked, so it
    // is attached at most once; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartContactItemBinding bind(@NonNull View rootView) {
    // No child lookup is needed; the cast throws ClassCastException if the layout root is not a
    // TextView.
    return new CartContactItemBinding((TextView) rootView, (TextView) rootView);
  }
}
