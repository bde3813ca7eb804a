package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding for one saved address. Its fields are final, so an instance always points at the
 * same three views.
 */
public final class SavedAddressItemViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvTown;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public SavedAddressItemViewBinding(ConstraintLayout rootView, AppCompatTextView tvAddress, AppCompatTextView tvTown) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvTown = tvTown;
    }

    public View getRoot() {
        return this.rootView;
    }
}
