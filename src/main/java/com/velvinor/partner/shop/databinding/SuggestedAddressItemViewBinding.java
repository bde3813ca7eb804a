package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, tvCountry and tvTown as fields. The image view argument is reachable only
 * through getRoot().
 */
public final class SuggestedAddressItemViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvCountry;
    public final AppCompatTextView tvTown;

    public SuggestedAddressItemViewBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView tvCountry, AppCompatTextView tvTown) {
        this.rootView = rootView;
        this.tvCountry = tvCountry;
        this.tvTown = tvTown;
    }

    public View getRoot() {
        return this.rootView;
    }
}
