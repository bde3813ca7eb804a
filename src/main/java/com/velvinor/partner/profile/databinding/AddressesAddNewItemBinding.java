package com.velvinor.partner.profile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the add-new item. Both references are final and required non-null, so the binding
 * never changes after construction.
 */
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
}
