package com.velvinor.partner.shop.delegate;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class SearchedShopLocationClickListener
        implements View.OnClickListener {
    public final Function1 onLocationClick;
    public final AdapterDelegateViewBindingViewHolder holder;

    public SearchedShopLocationClickListener(Function1 onLocationClick, AdapterDelegateViewBindingViewHolder holder) {
        this.onLocationClick = onLocationClick;
        this.holder = holder;
    }

    /**
     * Passes the callback and holder to outline90 exactly as the saved-location listener does.
     * Only the holder distinguishes which row was tapped.
     */
    public final void onClick(View view) {
        GeneratedOutlineSupport.outline90(this.onLocationClick, "$onLocationClick", this.holder, "$this_adapterDelegateViewBinding");
    }
}
