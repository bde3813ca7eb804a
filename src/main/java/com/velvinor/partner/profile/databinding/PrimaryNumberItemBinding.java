package com.velvinor.partner.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the primary number row. Besides the root, only mobileNumber is exposed, so the number text
 * is set through that field.
 */
public final class PrimaryNumberItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView mobileNumber;

    public PrimaryNumberItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView mobileNumber, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.mobileNumber = mobileNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
