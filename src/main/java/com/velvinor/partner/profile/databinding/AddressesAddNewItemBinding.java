/*
 * Holds the inflated addresses_add_new_item layout and its add_new_button. On bind it checks that
 * the button exists and, if it does not, fails with the button's resource name.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AddressesAddNewItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton addNewButton;

    public AddressesAddNewItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull MaterialButton addNewButton) {
        this.rootView = rootView;
        this.addNewButton = addNewButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AddressesAddNewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AddressesAddNewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand below, so bind
        // always receives the layout root, not the parent. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.addresses_add_new_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AddressesAddNewItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, on a miss, the code after the block can name
            // this view, with a message ending in :id/add_new_button.
            id = R.id.add_new_button;
            MaterialButton addNewButton = rootView.findViewById(id);
            if (addNewButton == null) {
                break missingId;
            }
            // The root cast assumes the layout's top view is a ConstraintLayout; any other class
            // throws ClassCastException here.
            return new AddressesAddNewItemBinding((ConstraintLayout) rootView, addNewButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
