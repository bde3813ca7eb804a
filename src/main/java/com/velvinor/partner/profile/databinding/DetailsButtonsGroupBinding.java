package com.velvinor.partner.profile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.profile.ui.DetailsButtonView;

/**
 * Four DetailsButtonView entries under one ConstraintLayout. FragmentProfileDetailsBinding holds
 * this binding as accountDetailsButtons.
 */
public final class DetailsButtonsGroupBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final DetailsButtonView addressesButton;

    @androidx.annotation.NonNull
    public final DetailsButtonView creditButton;

    @androidx.annotation.NonNull
    public final DetailsButtonView editAccountButton;

    @androidx.annotation.NonNull
    public final DetailsButtonView notificationsButton;

    /**
     * All four buttons share one type, so argument order alone decides which field gets which
     * view.
     */
    public DetailsButtonsGroupBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull DetailsButtonView addressesButton,
            @androidx.annotation.NonNull DetailsButtonView creditButton,
            @androidx.annotation.NonNull DetailsButtonView editAccountButton,
            @androidx.annotation.NonNull DetailsButtonView notificationsButton) {
        this.rootView = rootView;
        this.addressesButton = addressesButton;
        this.creditButton = creditButton;
        this.editAccountButton = editAccountButton;
        this.notificationsButton = notificationsButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
