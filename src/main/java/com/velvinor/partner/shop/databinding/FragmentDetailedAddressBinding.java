package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.CustomInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentDetailedAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a nested binding, not a View. Its own getRoot gives the root of the address view.
     */
    @NonNull
    public final SelectedAddressViewBinding addressView;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final CustomInputView fullAddressLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final FrameLayout progressBar;

    public FragmentDetailedAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectedAddressViewBinding addressView, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull CustomInputView fullAddressLayout, @NonNull MaterialButton nextButton,
            @NonNull FrameLayout progressBar) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.errorStub = errorStub;
        this.fullAddressLayout = fullAddressLayout;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
