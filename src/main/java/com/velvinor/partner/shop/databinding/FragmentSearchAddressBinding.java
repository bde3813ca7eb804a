package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the address search screen. Its root is a FrameLayout.
 */
public final class FragmentSearchAddressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final AppCompatImageView crossIcon;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final RecyclerView rvAddressItems;

    @NonNull
    public final TextInputEditText searchBox;

    @NonNull
    public final TextInputLayout searchViewLayout;

    @NonNull
    public final MaterialButton useLocationInstead;

    /**
     * backIcon, linearLayout, searchCard and backButton are required but not stored, so neither
     * back view is reachable through a field. backIcon and crossIcon are both AppCompatImageView,
     * so swapping them in a call compiles.
     */
    public FragmentSearchAddressBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView backIcon, @NonNull View backgroundView,
            @NonNull AppCompatImageView crossIcon, @NonNull LinearLayout linearLayout,
            @NonNull FrameLayout progressBar, @NonNull RecyclerView rvAddressItems,
            @NonNull TextInputEditText searchBox, @NonNull MaterialCardView searchCard,
            @NonNull TextInputLayout searchViewLayout, @NonNull AppCompatImageButton backButton,
            @NonNull MaterialButton useLocationInstead) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.crossIcon = crossIcon;
        this.progressBar = progressBar;
        this.rvAddressItems = rvAddressItems;
        this.searchBox = searchBox;
        this.searchViewLayout = searchViewLayout;
        this.useLocationInstead = useLocationInstead;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
