/*
 * Sets up the search empty row holder by registering a payload binder, which hooks the browse
 * catalogue button to the supplied callback whenever the holder is bound to an item.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleSearchEmptyItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchEmptyItem

internal class FlashSaleSearchEmptyHolderBinder(
    private val onBrowseCatalogueClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<FlashSaleSearchEmptyItem, FlashSaleSearchEmptyItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FlashSaleSearchEmptyItem, FlashSaleSearchEmptyItemBinding>
    ) {
        holder.bind(
            FlashSaleSearchEmptyPayloadBinder(holder, onBrowseCatalogueClicked)
        )
    }
}
