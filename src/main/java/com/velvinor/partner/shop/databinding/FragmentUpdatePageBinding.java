package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentUpdatePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton gotItButton;

    /**
     * Besides the root, gotItButton is the only view exposed. framelayout, headerText and
     * spannedText are required but not stored.
     */
    public FragmentUpdatePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton gotItButton, @NonNull FrameLayout framelayout,
            @NonNull TextView headerText, @NonNull TextView spannedText) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
