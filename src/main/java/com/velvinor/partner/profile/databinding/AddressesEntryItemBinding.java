package com.velvinor.partner.profile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.address.ui.AddressView;

/**
 * The root is the AddressView itself, and getRoot returns it typed as a plain View.
 */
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
}
