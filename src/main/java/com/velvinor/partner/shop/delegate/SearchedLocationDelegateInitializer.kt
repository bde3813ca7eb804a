/*
 * Connects searched location rows to the AdapterDelegates view-binding DSL. When a holder is set
 * up, it registers a SearchedLocationBindingHandler that holds the holder and the click callback
 * passed to this class.
 */
package com.velvinor.partner.shop.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop.databinding.SuggestedAddressItemViewBinding
import com.velvinor.partner.shop.model.SearchedLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

class SearchedLocationDelegateInitializer(
    private val onLocationClick: (ShopLocationItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<SearchedLocationItem, SuggestedAddressItemViewBinding>) -> Unit {
    override operator fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<SearchedLocationItem, SuggestedAddressItemViewBinding>,
    ) {
        // Each holder gets one handler, and the library runs it on every bind of that holder.
        holder.bind(SearchedLocationBindingHandler(holder, onLocationClick))
    }
}
