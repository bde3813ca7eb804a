package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Nested in FragmentPartnerDukanDetailBinding as partnerDukanView.
 */
public final class PartnerDukanUrlViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonFacebook;

    /**
     * buttonShareUrl is an image view, not a MaterialButton like the other two share controls.
     */
    @NonNull
    public final AppCompatImageView buttonShareUrl;

    @NonNull
    public final MaterialButton buttonWhatsApp;

    /**
     * generalFrameLayout, typed as a plain View, and tvAddressTitle are required but not stored.
     */
    public PartnerDukanUrlViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonFacebook, @NonNull AppCompatImageView buttonShareUrl,
            @NonNull MaterialButton buttonWhatsApp, @NonNull View generalFrameLayout,
            @NonNull AppCompatTextView tvAddressTitle) {
        this.rootView = rootView;
        this.buttonFacebook = buttonFacebook;
        this.buttonShareUrl = buttonShareUrl;
        this.buttonWhatsApp = buttonWhatsApp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
