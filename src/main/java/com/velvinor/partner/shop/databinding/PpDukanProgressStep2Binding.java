package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its root. stepIcon is required by the constructor but not stored.
 */
public final class PpDukanProgressStep2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PpDukanProgressStep2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView stepIcon) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
