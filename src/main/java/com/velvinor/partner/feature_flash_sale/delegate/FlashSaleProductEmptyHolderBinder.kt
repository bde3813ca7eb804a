/*
 * Prepares a holder for the empty product list row by registering a payload binder that wires the
 * continue shopping button to the given callback each time the holder is bound.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleEmptyItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleEmptyItem

internal class FlashSaleProductEmptyHolderBinder(
    private val onContinueShoppingClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<FlashSaleEmptyItem, FlashSaleEmptyItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FlashSaleEmptyItem, FlashSaleEmptyItemBinding>
    ) {
        holder.bind(
            FlashSaleProductEmptyPayloadBinder(holder, onContinueShoppingClicked)
        )
    }
}
