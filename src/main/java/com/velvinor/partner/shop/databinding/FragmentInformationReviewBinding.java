package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the information review screen. Of its text views, it exposes only the four value
 * fields.
 */
public final class FragmentInformationReviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton createShopButton;

    @NonNull
    public final MaterialButton editBusinessDetail;

    @NonNull
    public final MaterialButton editShopAddress;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvFullName;

    @NonNull
    public final AppCompatTextView tvLanguage;

    @NonNull
    public final AppCompatTextView tvShopName;

    /**
     * The argument named constraintLayout is a NestedScrollView. It is not stored, and neither are
     * the title, separator and label views. The order mixes labels and values, with tvAddress
     * between tvFullNameTitle and tvLanguageTitle. All of these are AppCompatTextView, so a
     * misordered call still compiles but puts a label view into a value field.
     */
    public FragmentInformationReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView constraintLayout, @NonNull MaterialButton createShopButton,
            @NonNull MaterialButton editBusinessDetail, @NonNull MaterialButton editShopAddress,
            @NonNull ErrorLayoutViewStub errorStub, @NonNull AppCompatTextView titleInfo,
            @NonNull View groupSeparator, @NonNull AppCompatTextView ownerTitle,
            @NonNull FrameLayout progressBar, @NonNull View separatorView2,
            @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvFullNameTitle,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvLanguageTitle,
            @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvLanguage,
            @NonNull AppCompatTextView tvShopNameTitle, @NonNull AppCompatTextView tvShopName) {
        this.rootView = rootView;
        this.createShopButton = createShopButton;
        this.editBusinessDetail = editBusinessDetail;
        this.editShopAddress = editShopAddress;
        this.errorStub = errorStub;
        this.progressBar = progressBar;
        this.tvAddress = tvAddress;
        this.tvFullName = tvFullName;
        this.tvLanguage = tvLanguage;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
