package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.shop.ui.ShopDetailsButtonView;

/**
 * Holds three ShopDetailsButtonView buttons. It is nested in FragmentPartnerDukanDetailBinding as
 * partnerDukanButtons.
 */
public final class PartnerDukanButtonGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShopDetailsButtonView manageInventory;

    @NonNull
    public final ShopDetailsButtonView updateInformation;

    @NonNull
    public final ShopDetailsButtonView viewYourShop;

    /**
     * All three buttons share one type, so argument order alone decides which button each field
     * binds.
     */
    public PartnerDukanButtonGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShopDetailsButtonView manageInventory,
            @NonNull ShopDetailsButtonView updateInformation,
            @NonNull ShopDetailsButtonView viewYourShop) {
        this.rootView = rootView;
        this.manageInventory = manageInventory;
        this.updateInformation = updateInformation;
        this.viewYourShop = viewYourShop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
