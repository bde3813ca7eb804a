package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the map-based location screen. getRoot returns its ConstraintLayout.
 */
public final class FragmentMapBasedLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same nested binding type used by the detailed address screen, so code that fills
     * one can fill the other.
     */
    @NonNull
    public final SelectedAddressViewBinding addressView;

    @NonNull
    public final MaterialButton confirmLocation;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialCardView mapContainer;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * fragmentContainer is required but not stored. frameLayout and progressBar are both
     * FrameLayout, so only their position in the call tells them apart.
     */
    public FragmentMapBasedLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectedAddressViewBinding addressView,
            @NonNull MaterialButton confirmLocation, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull MaterialCardView mapContainer, @NonNull FrameLayout progressBar) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.confirmLocation = confirmLocation;
        this.errorStub = errorStub;
        this.frameLayout = frameLayout;
        this.mapContainer = mapContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
