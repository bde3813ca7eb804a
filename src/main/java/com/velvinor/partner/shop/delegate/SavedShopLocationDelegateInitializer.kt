/*
 * Connects saved shop location rows to the AdapterDelegates view-binding DSL. When a holder is set
 * up, it registers a SavedShopLocationBindingHandler that keeps both that holder and the click
 * callback passed to this class.
 */
package com.velvinor.partner.shop.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop.databinding.SavedAddressItemViewBinding
import com.velvinor.partner.shop.model.SavedShopLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

class SavedShopLocationDelegateInitializer(
    private val onLocationClick: (ShopLocationItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<SavedShopLocationItem, SavedAddressItemViewBinding>) -> Unit {
    override operator fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<SavedShopLocationItem, SavedAddressItemViewBinding>,
    ) {
        // Each holder gets its own handler, and the library runs that handler on every bind of the
        // holder.
        holder.bind(SavedShopLocationBindingHandler(holder, onLocationClick))
    }
}
