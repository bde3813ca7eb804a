/*
 * Holds references to the views of the cart price details layout under a ConstraintLayout root. It
 * exposes text views for discount, product, tax, total and pay amounts, an info image button, a
 * nested success container with its reward text, and one plain view. The binding is built only
 * through the constructor, which takes every view of that layout, including barriers and labels,
 * and getRoot returns the root.
 */
package com.velvinor.partner.cart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CartPriceDetailsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView_;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView discountValue;

    /**
     * Typed as AppCompatImageButton, so image button methods are available without a cast.
     */
    @NonNull
    public final AppCompatImageButton infoView;

    @NonNull
    public final TextView payPrice;

    @NonNull
    public final TextView productsPrice;

    /**
     * A ConstraintLayout nested inside the root, exposed apart from successReward, which is its
     * own field.
     */
    @NonNull
    public final ConstraintLayout successContainer;

    @NonNull
    public final TextView successReward;

    @NonNull
    public final TextView taxesPrice;

    @NonNull
    public final TextView totalPrice;

    /**
     * Declared as a plain View, so only View methods are available through this field without a
     * cast.
     */
    @NonNull
    public final View view;

    /**
     * Every parameter is annotated NonNull, so a caller must pass a view for each barrier, label
     * and container of the layout.
     */
    public CartPriceDetailsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier channelPriceBarrier, @NonNull TextView discountLabel,
            @NonNull TextView discountValue, @NonNull AppCompatImageButton infoView,
            @NonNull TextView payLabel, @NonNull TextView payPrice,
            @NonNull ConstraintLayout pickUpSwitchContainer, @NonNull Barrier pickUpSwitchLabel,
            @NonNull TextView pickUpPrice, @NonNull TextView productsPrice,
            @NonNull Barrier productsPriceBarrier, @NonNull MaterialCardView recyclerView,
            @NonNull ConstraintLayout successContainer, @NonNull TextView successReward,
            @NonNull Barrier successRewardAmountBarrier, @NonNull TextView taxes,
            @NonNull Barrier taxValueBarrier, @NonNull TextView taxesPriceLabel,
            @NonNull TextView taxesPrice, @NonNull TextView totalPayPrice,
            @NonNull Barrier totalPayPriceBarrier, @NonNull TextView totalPriceLabel,
            @NonNull TextView totalPrice, @NonNull View view) {
        // The root argument is stored as rootView_, the value getRoot returns.
        this.rootView_ = rootView;
        this.discountLabel = discountLabel;
        this.discountValue = discountValue;
        this.infoView = infoView;
        this.payPrice = payPrice;
        this.productsPrice = productsPrice;
        this.successContainer = successContainer;
        this.successReward = successReward;
        this.taxesPrice = taxesPrice;
        this.totalPrice = totalPrice;
        this.view = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView_;
    }
}
