/*
 * Binding whose root is itself a PromotionCountdownView, so getRoot returns the countdown view and
 * the field gives typed access to it without a cast.
 */
package com.velvinor.partner.promotion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.promotion.ui.PromotionCountdownView;

public final class PromotionDetailsCountdownItemBinding implements ViewBinding {
    @NonNull
    public final PromotionCountdownView rootView;

    public PromotionDetailsCountdownItemBinding(@NonNull PromotionCountdownView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
