package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a LinearLayoutCompat root, and getRoot() returns that same instance every time.
 */
public final class PpdukanSummaryBinding
        implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public PpdukanSummaryBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
