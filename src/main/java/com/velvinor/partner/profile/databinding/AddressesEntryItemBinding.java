/*
 * Wraps an inflated addresses_entry_item layout whose root is itself an AddressView, so binding
 * needs no child lookups and only casts the root.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.address.ui.AddressView;

public final class AddressesEntryItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final AddressView rootView;

    public AddressesEntryItemBinding(@androidx.annotation.NonNull AddressView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AddressesEntryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AddressesEntryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root its layout params, while attaching is left
        // to the flag, so the AddressView root is what gets bound.
        View root = inflater.inflate(R.layout.addresses_entry_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AddressesEntryItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null rootView fails here with the message rootView; a root of another type fails at
        // the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AddressesEntryItemBinding((AddressView) rootView);
    }
}
