package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.lib_ui.view.CustomInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the business detail form. Its root is a ConstraintLayout, which getRoot returns
 * typed as a plain View.
 */
public final class FragmentBusinessDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final CustomInputView firstNameLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final MaterialAutoCompleteTextView shopLanguage;

    @NonNull
    public final TextInputLayout shopLanguageLayout;

    @NonNull
    public final CustomInputView shopNameLayout;

    /**
     * fragmentTitle, scrollView, separator and tvHeader must be passed but are not stored, so they
     * can be reached only through rootView. firstNameLayout and shopNameLayout share a type, so a
     * call that swaps them compiles and binds each field to the other view.
     */
    public FragmentBusinessDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ErrorLayoutViewStub errorStub, @NonNull CustomInputView firstNameLayout,
            @NonNull TextView fragmentTitle, @NonNull MaterialButton nextButton,
            @NonNull FrameLayout progressBar, @NonNull NestedScrollView scrollView, @NonNull View separator,
            @NonNull MaterialAutoCompleteTextView shopLanguage,
            @NonNull TextInputLayout shopLanguageLayout, @NonNull CustomInputView shopNameLayout,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.errorStub = errorStub;
        this.firstNameLayout = firstNameLayout;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.shopLanguage = shopLanguage;
        this.shopLanguageLayout = shopLanguageLayout;
        this.shopNameLayout = shopNameLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
