package com.velvinor.partner.cart_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.loyalty_discount_ui.databinding.SavedAmountLayoutBinding;

/**
 * The root is a ConstraintLayout holding the add-to-cart button, the price and item labels, and
 * the discount banner.
 */
public final class AddToCartViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addToCart;

    /**
     * This is a nested binding rather than a view. Its child views are reached through its own
     * fields.
     */
    @NonNull
    public final SavedAmountLayoutBinding discountBanner;

    @NonNull
    public final AppCompatTextView itemsLabel;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * itemsLabel and priceText share a type, so their order here decides which text view each
     * field gets.
     */
    public AddToCartViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addToCart, @NonNull SavedAmountLayoutBinding discountBanner,
            @NonNull AppCompatTextView itemsLabel, @NonNull AppCompatTextView priceText,
            @NonNull View topBorder) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.discountBanner = discountBanner;
        this.itemsLabel = itemsLabel;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
