/*
 * Binds a saved shop location row. Each bind call sets a click listener that reports the holder's
 * item, then writes the item's town and address into the two text views.
 */
package com.velvinor.partner.shop.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop.databinding.SavedAddressItemViewBinding
import com.velvinor.partner.shop.model.SavedShopLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

internal class SavedShopLocationBindingHandler(
    private val holder: AdapterDelegateViewBindingViewHolder<SavedShopLocationItem, SavedAddressItemViewBinding>,
    private val onLocationClick: (ShopLocationItem) -> Unit,
) : (List<Any>) -> Unit {
    /**
     * Payloads are not read, so a partial update redoes the full bind.
     */
    override fun invoke(payloads: List<Any>) {
        // The listener reads holder.item when the row is clicked rather than when it is bound, so
        // a recycled row reports the item it is showing at that moment.
        holder.binding.rootView.setOnClickListener { onLocationClick(holder.item) }
        holder.binding.tvTown.text = holder.item.town
        holder.binding.tvAddress.text = holder.item.address
    }
}
