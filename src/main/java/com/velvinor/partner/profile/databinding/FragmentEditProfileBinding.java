package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Edit-profile screen. Every field is final and non-null, so each view reference stays fixed for
 * the binding's life, including the errorStub and the scrolling content.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton addAlternateNumberButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView avatar;

    @androidx.annotation.NonNull
    public final View avatarClickOverlay;

    @androidx.annotation.NonNull
    public final MaterialButton changePasswordButton;

    @androidx.annotation.NonNull
    public final NestedScrollView content;

    @androidx.annotation.NonNull
    public final MaterialButton editAvatarButton;

    @androidx.annotation.NonNull
    public final TextInputEditText email;

    @androidx.annotation.NonNull
    public final TextInputLayout emailIdLayout;

    @androidx.annotation.NonNull
    public final ErrorLayoutViewStub errorStub;

    @androidx.annotation.NonNull
    public final TextInputEditText gstin;

    @androidx.annotation.NonNull
    public final TextInputLayout gstinLayout;

    @androidx.annotation.NonNull
    public final RecyclerView numberList;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton saveChangesButton;

    @androidx.annotation.NonNull
    public final TextInputEditText shopName;

    @androidx.annotation.NonNull
    public final TextInputEditText userName;

    @androidx.annotation.NonNull
    public final TextInputLayout userNameLayout;

    /**
     * Twenty-two positional arguments include four MaterialButtons, four TextInputEditTexts and
     * four TextInputLayouts. Swapping two of a kind compiles but wires the wrong view to the wrong
     * field.
     */
    public FragmentEditProfileBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull MaterialButton addAlternateNumberButton,
            @androidx.annotation.NonNull AppCompatImageView avatar,
            @androidx.annotation.NonNull View avatarClickOverlay,
            @androidx.annotation.NonNull MaterialButton changePasswordButton,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ConstraintLayout contentView,
            @androidx.annotation.NonNull MaterialButton editAvatarButton,
            @androidx.annotation.NonNull TextView emailHint,
            @androidx.annotation.NonNull TextInputEditText email,
            @androidx.annotation.NonNull TextInputLayout emailIdLayout,
            @androidx.annotation.NonNull ErrorLayoutViewStub errorStub,
            @androidx.annotation.NonNull TextInputEditText gstin,
            @androidx.annotation.NonNull TextInputLayout gstinLayout,
            @androidx.annotation.NonNull RecyclerView numberList,
            @androidx.annotation.NonNull TextView phoneNumberHint,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton saveChangesButton,
            @androidx.annotation.NonNull TextInputEditText shopName,
            @androidx.annotation.NonNull TextInputLayout shopNameLayout,
            @androidx.annotation.NonNull TextInputEditText userName,
            @androidx.annotation.NonNull TextInputLayout userNameLayout) {
        this.rootView = rootView;
        this.addAlternateNumberButton = addAlternateNumberButton;
        this.avatar = avatar;
        this.avatarClickOverlay = avatarClickOverlay;
        this.changePasswordButton = changePasswordButton;
        this.content = content;
        this.editAvatarButton = editAvatarButton;
        this.email = email;
        this.emailIdLayout = emailIdLayout;
        this.errorStub = errorStub;
        this.gstin = gstin;
        this.gstinLayout = gstinLayout;
        this.numberList = numberList;
        this.progress = progress;
        this.saveChangesButton = saveChangesButton;
        this.shopName = shopName;
        this.userName = userName;
        this.userNameLayout = userNameLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
