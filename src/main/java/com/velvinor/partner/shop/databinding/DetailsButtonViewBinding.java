package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one details button. getRoot returns the view that was passed as rootView.
 */
public final class DetailsButtonViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView buttonHint;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final AppCompatImageView chevron;

    /**
     * buttonHint and buttonText share a type, so swapping them in a call still compiles but binds
     * each field to the other view.
     */
    public DetailsButtonViewBinding(@NonNull View rootView, @NonNull TextView buttonHint,
            @NonNull TextView buttonText, @NonNull AppCompatImageView chevron) {
        this.rootView = rootView;
        this.buttonHint = buttonHint;
        this.buttonText = buttonText;
        this.chevron = chevron;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
