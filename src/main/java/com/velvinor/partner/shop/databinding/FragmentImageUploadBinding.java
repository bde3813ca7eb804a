package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Besides the root, this binding exposes only progressBar and uploadPhoto.
 */
public final class FragmentImageUploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final MaterialButton uploadPhoto;

    /**
     * headerText, imageCardView, imagePartnerDukan, both spanned texts and the included summary
     * binding are required but not stored. Here imageCardView is a FrameLayout, while in the edit
     * binding it is a CardView.
     */
    public FragmentImageUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerText, @NonNull FrameLayout imageCardView,
            @NonNull AppCompatImageView imagePartnerDukan, @NonNull FrameLayout progressBar,
            @NonNull TextView spannedText, @NonNull UploadPhotoSummaryBinding include,
            @NonNull TextView spannedText2, @NonNull MaterialButton uploadPhoto) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.uploadPhoto = uploadPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
