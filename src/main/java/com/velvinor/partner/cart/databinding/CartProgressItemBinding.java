/*
 * Binds a layout whose root is itself an OrderProgressView; getRoot returns that view, and there
 * are no child views to look up.
 */
package com.velvinor.partner.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.checkout_ui.OrderProgressView;

public final class CartProgressItemBinding implements ViewBinding {
    @NonNull
    public final OrderProgressView rootView;

    public CartProgressItemBinding(@NonNull OrderProgressView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
