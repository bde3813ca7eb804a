package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a TextView, and getRoot hands it back as a plain View for the ViewBinding contract.
 */
public final class AddressesOverlineItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView rootView;

    public AddressesOverlineItemBinding(@androidx.annotation.NonNull TextView rootView,
            @androidx.annotation.NonNull TextView titleView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
