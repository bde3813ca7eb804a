package com.velvinor.partner.shop.delegate;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class SavedShopLocationClickListener
        implements View.OnClickListener {
    public final Function1 onLocationClick;
    public final AdapterDelegateViewBindingViewHolder holder;

    public SavedShopLocationClickListener(Function1 onLocationClick, AdapterDelegateViewBindingViewHolder holder) {
        this.onLocationClick = onLocationClick;
        this.holder = holder;
    }

    /**
     * Passes the callback and the holder, with their capture names, to outline90. The clicked view
     * is not passed, so row data must come from holder.
     */
    public final void onClick(View view) {
        GeneratedOutlineSupport.outline90(this.onLocationClick, "$onLocationClick", this.holder, "$this_adapterDelegateViewBinding");
    }
}
