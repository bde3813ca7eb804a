package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the confirm-image screen. getRoot returns the ConstraintLayout passed in.
 */
public final class FragmentConfirmImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton changePhotoButton;

    @NonNull
    public final MaterialButton confirmImageButton;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final AppCompatImageView imagePartnerDukan;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * tvTitle is required but not kept. changePhotoButton and confirmImageButton are both
     * MaterialButton, so swapping them in a call compiles and reverses the two actions.
     */
    public FragmentConfirmImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton changePhotoButton, @NonNull MaterialButton confirmImageButton,
            @NonNull ErrorLayoutViewStub errorStub, @NonNull AppCompatImageView imagePartnerDukan,
            @NonNull FrameLayout progressBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.changePhotoButton = changePhotoButton;
        this.confirmImageButton = confirmImageButton;
        this.errorStub = errorStub;
        this.imagePartnerDukan = imagePartnerDukan;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
