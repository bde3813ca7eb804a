package com.velvinor.partner.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.packaging.CartPackageOptionViewGroup;

/**
 * The root is a ConstraintLayout. packagingOptions is the CartPackageOptionViewGroup inside it.
 */
public final class CartProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CartPackageOptionViewGroup packagingOptions;

    public CartProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CartPackageOptionViewGroup packagingOptions) {
        this.rootView = rootView;
        this.packagingOptions = packagingOptions;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
