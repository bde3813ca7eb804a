/*
 * Holds a ConstraintLayout root with a positive and a negative MaterialButton. No lookup or
 * inflate is defined here, so the caller must find the three views and pass them to the
 * constructor.
 */
package com.velvinor.partner.promotion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PromotionDetailsFeedbackItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    /**
     * All three references are stored exactly as passed in, and nothing checks them for null.
     */
    public PromotionDetailsFeedbackItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton negativeButton,
            @NonNull MaterialButton positiveButton) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
