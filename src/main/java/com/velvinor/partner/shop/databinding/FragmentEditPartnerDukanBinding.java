package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Binding for the shop edit screen. Its rootView is a FrameLayout, unlike the ConstraintLayout
 * roots of most bindings here.
 */
public final class FragmentEditPartnerDukanBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton copyDukanLink;

    @NonNull
    public final MaterialButton editBusinessDetail;

    @NonNull
    public final MaterialButton editShopAddress;

    @NonNull
    public final MaterialButton editShopImage;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    /**
     * Only the second separator is exposed. The first, groupSeparator, is reachable only through
     * rootView.
     */
    @NonNull
    public final View groupSeparator2;

    @NonNull
    public final CardView imageCardView;

    @NonNull
    public final AppCompatImageView imagePartnerDukan;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvFullName;

    @NonNull
    public final AppCompatTextView tvLanguage;

    @NonNull
    public final AppCompatTextView tvLink;

    @NonNull
    public final AppCompatTextView tvShopName;

    @NonNull
    public final AppCompatTextView tvYourDukanLink;

    @NonNull
    public final MaterialButton uploadPhoto;

    /**
     * Of the 27 arguments, 17 are stored. editPpDukanTitle, infoTitle, groupSeparator,
     * imageUpdateBtn, ppdukanInfo, shopInfoDescription, shopInfoTitle, shopInfoUpdateNote,
     * tvAddressTitle and tvShopLanguage are not. The long run of AppCompatTextView arguments means
     * a misordered call still compiles but binds the wrong text to a field.
     */
    public FragmentEditPartnerDukanBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView editPpDukanTitle, @NonNull MaterialButton copyDukanLink,
            @NonNull MaterialButton editBusinessDetail, @NonNull MaterialButton editShopAddress,
            @NonNull MaterialButton editShopImage, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull AppCompatTextView infoTitle, @NonNull View groupSeparator,
            @NonNull View groupSeparator2, @NonNull CardView imageCardView,
            @NonNull FrameLayout imageUpdateBtn, @NonNull AppCompatImageView imagePartnerDukan,
            @NonNull AppCompatTextView ppdukanInfo, @NonNull FrameLayout progressBar,
            @NonNull TextView shopInfoDescription, @NonNull AppCompatTextView shopInfoTitle,
            @NonNull TextView shopInfoUpdateNote, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvFullName,
            @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvLink,
            @NonNull AppCompatTextView tvShopLanguage, @NonNull AppCompatTextView tvShopName,
            @NonNull AppCompatTextView tvYourDukanLink, @NonNull MaterialButton uploadPhoto) {
        this.rootView = rootView;
        this.copyDukanLink = copyDukanLink;
        this.editBusinessDetail = editBusinessDetail;
        this.editShopAddress = editShopAddress;
        this.editShopImage = editShopImage;
        this.errorStub = errorStub;
        this.groupSeparator2 = groupSeparator2;
        this.imageCardView = imageCardView;
        this.imagePartnerDukan = imagePartnerDukan;
        this.progressBar = progressBar;
        this.tvAddress = tvAddress;
        this.tvFullName = tvFullName;
        this.tvLanguage = tvLanguage;
        this.tvLink = tvLink;
        this.tvShopName = tvShopName;
        this.tvYourDukanLink = tvYourDukanLink;
        this.uploadPhoto = uploadPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
