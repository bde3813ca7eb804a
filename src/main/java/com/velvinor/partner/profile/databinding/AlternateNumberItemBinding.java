package com.velvinor.partner.profile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Row for one alternate number: its text, primary tag, and remove and verify buttons. All
 * references are fixed for the binding's life.
 */
public final class AlternateNumberItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView mobileNumber;

    @androidx.annotation.NonNull
    public final AppCompatTextView primaryNumberTag;

    @androidx.annotation.NonNull
    public final MaterialButton removeNumber;

    @androidx.annotation.NonNull
    public final MaterialButton verifyNumber;

    /**
     * Two text views and two buttons are passed by position. Swapping two of the same type
     * compiles but binds the wrong view.
     */
    public AlternateNumberItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView mobileNumber,
            @androidx.annotation.NonNull AppCompatTextView primaryNumberTag,
            @androidx.annotation.NonNull MaterialButton removeNumber,
            @androidx.annotation.NonNull MaterialButton verifyNumber) {
        this.rootView = rootView;
        this.mobileNumber = mobileNumber;
        this.primaryNumberTag = primaryNumberTag;
        this.removeNumber = removeNumber;
        this.verifyNumber = verifyNumber;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
