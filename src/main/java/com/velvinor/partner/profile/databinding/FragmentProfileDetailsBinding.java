package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.pelravex.ui.PelraVexView;

/**
 * Profile overview. accountDetailsButtons is a nested binding, so its buttons are reached through
 * it rather than through this root.
 */
public final class FragmentProfileDetailsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final DetailsButtonsGroupBinding accountDetailsButtons;

    @androidx.annotation.NonNull
    public final AppCompatImageView avatar;

    @androidx.annotation.NonNull
    public final NestedScrollView content;

    @androidx.annotation.NonNull
    public final ErrorLayoutViewStub errorStub;

    @androidx.annotation.NonNull
    public final PelraVexView pelravexView;

    @androidx.annotation.NonNull
    public final TextView profileCompany;

    @androidx.annotation.NonNull
    public final TextView profileName;

    @androidx.annotation.NonNull
    public final CircularProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton signOutButton;

    /**
     * Thirteen positional arguments. profileCompany and profileName are both TextView, so swapping
     * them compiles but binds each field to the other's view.
     */
    public FragmentProfileDetailsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull DetailsButtonsGroupBinding accountDetailsButtons,
            @androidx.annotation.NonNull MaterialCardView card,
            @androidx.annotation.NonNull TextView addresses,
            @androidx.annotation.NonNull AppCompatImageView avatar,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ErrorLayoutViewStub errorStub,
            @androidx.annotation.NonNull PelraVexView pelravexView,
            @androidx.annotation.NonNull TextView profileCompany,
            @androidx.annotation.NonNull TextView profileName,
            @androidx.annotation.NonNull CircularProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton signOutButton,
            @androidx.annotation.NonNull LinearProgressIndicator userInfoProgress) {
        this.rootView = rootView;
        this.accountDetailsButtons = accountDetailsButtons;
        this.avatar = avatar;
        this.content = content;
        this.errorStub = errorStub;
        this.pelravexView = pelravexView;
        this.profileCompany = profileCompany;
        this.profileName = profileName;
        this.progress = progress;
        this.signOutButton = signOutButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
