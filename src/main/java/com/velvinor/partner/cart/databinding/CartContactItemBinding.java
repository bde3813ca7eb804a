package com.velvinor.partner.cart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a TextView. getRoot() returns rootView, and contact is held separately.
 */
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
}
