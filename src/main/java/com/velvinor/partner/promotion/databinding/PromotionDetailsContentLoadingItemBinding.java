/*
 * Holds only a FrameLayout root and returns it from getRoot; it has no bind or inflate, so
 * whatever builds the layout must pass that root to the constructor.
 */
package com.velvinor.partner.promotion.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PromotionDetailsContentLoadingItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PromotionDetailsContentLoadingItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
