/*
 * Binds a searched location row. Each bind call sets a click listener that reports the holder's
 * item, then fills the town and country text views from that item.
 */
package com.velvinor.partner.shop.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop.databinding.SuggestedAddressItemViewBinding
import com.velvinor.partner.shop.model.SearchedLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

internal class SearchedLocationBindingHandler(
    private val holder: AdapterDelegateViewBindingViewHolder<SearchedLocationItem, SuggestedAddressItemViewBinding>,
    private val onLocationClick: (ShopLocationItem) -> Unit,
) : (List<Any>) -> Unit {
    /**
     * Payloads are not read, so every rebind sets the listener and both texts again.
     */
    override fun invoke(payloads: List<Any>) {
        // The callback accepts any ShopLocationItem, so the searched item is handed over as it is.
        holder.binding.rootView.setOnClickListener { onLocationClick(holder.item) }
        holder.binding.tvTown.text = holder.item.town
        holder.binding.tvCountry.text =  holder.item.country
    }
}
