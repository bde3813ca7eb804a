/*
 * Binding whose root is a single MaterialButton, so getRoot and the typed field both point to that
 * one button and there are no child views.
 */
package com.velvinor.partner.promotion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PromotionDetailsStartShoppingItemBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    public PromotionDetailsStartShoppingItemBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
