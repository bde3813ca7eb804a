package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root ConstraintLayout, so callers reach any child view through getRoot().
 */
public final class PpDukanProgressStep3Binding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public PpDukanProgressStep3Binding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
