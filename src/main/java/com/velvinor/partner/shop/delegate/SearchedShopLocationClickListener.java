/*
 * Forwards a click on a searched-location row to the onLocationClick callback, passing the item
 * its AdapterDelegates view-binding holder is bound to.
 */
package com.velvinor.partner.shop.delegate;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class SearchedShopLocationClickListener
        implements View.OnClickListener {
    /**
     * A one-argument Kotlin function; onClick ignores whatever it returns.
     */
    public final Function1 onLocationClick;
    /**
     * Held so that the item is looked up from the holder on every click instead of being fixed at
     * construction.
     */
    public final AdapterDelegateViewBindingViewHolder holder;

    public SearchedShopLocationClickListener(Function1 onLocationClick, AdapterDelegateViewBindingViewHolder holder) {
        this.onLocationClick = onLocationClick;
        this.holder = holder;
    }

    /**
     * Reports the row's current item, read from the holder at click time.
     */
    public final void onClick(View view) {
        this.onLocationClick.invoke(this.holder.getItem());
    }
}
