package com.velvinor.partner.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.cart.ui.CartRecyclerView;
import com.velvinor.partner.cart_ui.AddToCartView;

/**
 * Root binding for the cart screen: the toolbar, the CartRecyclerView, the checkout AddToCartView,
 * the overlay and the progress indicator.
 */
public final class FragmentCartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AddToCartView checkoutButton;

    @NonNull
    public final View overlay;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final CartRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentCartBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddToCartView checkoutButton, @NonNull View overlay,
            @NonNull CircularProgressIndicator progressBar, @NonNull CartRecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
