package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so callers get no layout-specific API from it. Only the hint
 * and text labels are exposed.
 */
public final class DetailsButtonViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final View rootView;

    @androidx.annotation.NonNull
    public final TextView buttonHint;

    @androidx.annotation.NonNull
    public final TextView buttonText;

    public DetailsButtonViewBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull TextView buttonHint,
            @androidx.annotation.NonNull TextView buttonText,
            @androidx.annotation.NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.buttonHint = buttonHint;
        this.buttonText = buttonText;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
