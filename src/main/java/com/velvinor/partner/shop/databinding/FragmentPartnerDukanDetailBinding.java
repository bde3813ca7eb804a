package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentPartnerDukanDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton copyURL;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    /**
     * These two fields are nested bindings, so their views are reached one level down, for example
     * partnerDukanButtons.viewYourShop.
     */
    @NonNull
    public final PartnerDukanButtonGroupBinding partnerDukanButtons;

    @NonNull
    public final PartnerDukanUrlViewBinding partnerDukanView;

    /**
     * Here progressBar is a LinearLayoutCompat, not a FrameLayout as in the sibling bindings, so
     * code typed against FrameLayout won't accept it.
     */
    @NonNull
    public final LinearLayoutCompat progressBar;

    @NonNull
    public final TextView urlStatusDescription;

    @NonNull
    public final TextView urlView;

    /**
     * headerText, scrollView, shopLink and status are required but not stored.
     * urlStatusDescription and urlView are adjacent TextView arguments, so swapping them compiles.
     */
    public FragmentPartnerDukanDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TextView headerText, @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton copyURL, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull TextView shopLink, @NonNull TextView status,
            @NonNull PartnerDukanButtonGroupBinding partnerDukanButtons,
            @NonNull PartnerDukanUrlViewBinding partnerDukanView,
            @NonNull LinearLayoutCompat progressBar, @NonNull TextView urlStatusDescription,
            @NonNull TextView urlView) {
        this.rootView = rootView;
        this.copyURL = copyURL;
        this.errorStub = errorStub;
        this.partnerDukanButtons = partnerDukanButtons;
        this.partnerDukanView = partnerDukanView;
        this.progressBar = progressBar;
        this.urlStatusDescription = urlStatusDescription;
        this.urlView = urlView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
