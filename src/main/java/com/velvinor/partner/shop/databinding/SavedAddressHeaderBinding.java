package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root ConstraintLayout, so the header text is reachable solely through
 * getRoot().
 */
public final class SavedAddressHeaderBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public SavedAddressHeaderBinding(ConstraintLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
