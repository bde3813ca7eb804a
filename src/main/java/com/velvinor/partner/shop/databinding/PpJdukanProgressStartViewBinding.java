package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root ConstraintLayout is kept as a field, so child views must be looked up from
 * getRoot().
 */
public final class PpJdukanProgressStartViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public PpJdukanProgressStartViewBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
