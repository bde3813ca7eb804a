/*
 * Wraps the ConstraintLayout root of the cart product loading layout as a ViewBinding. The
 * constructor takes the layout's barrier, shimmer views and two nested option bindings alongside
 * the root, and getRoot returns that root.
 */
package com.velvinor.partner.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.ShimmerView;
import com.velvinor.partner.packaging.databinding.PackageOptionLoadingBinding;

public final class CartProductLoadingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CartProductLoadingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ShimmerView imageShimmer,
            @NonNull PackageOptionLoadingBinding option1,
            @NonNull PackageOptionLoadingBinding option2, @NonNull ShimmerView productTitleShimmer,
            @NonNull ShimmerView productVariantShimmer) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
