package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Besides the root, only uploadPhotoButton is kept as a field on this page.
 */
public final class FragmentConfirmationPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton uploadPhotoButton;

    /**
     * The three progress-step bindings and the text and frame views must be non-null but are not
     * stored. Reach them through rootView if needed.
     */
    public FragmentConfirmationPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull TextView headerText,
            @NonNull FrameLayout imageCardView, @NonNull PpJdukanProgressStartViewBinding includeStart,
            @NonNull PpDukanProgressStep3Binding included, @NonNull PpDukanProgressStep2Binding included2,
            @NonNull TextView spannedText, @NonNull TextView spannedText2,
            @NonNull MaterialButton uploadPhotoButton) {
        this.rootView = rootView;
        this.uploadPhotoButton = uploadPhotoButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
