/*
 * Each bind replaces the search empty row button's click listener with one that calls
 * onBrowseCatalogueClicked; the payload list is not read, so full and partial binds behave alike.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleSearchEmptyItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchEmptyItem

internal class FlashSaleSearchEmptyPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<FlashSaleSearchEmptyItem, FlashSaleSearchEmptyItemBinding>,
    private val onBrowseCatalogueClicked: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.button.setOnClickListener {
            onBrowseCatalogueClicked()
        }
    }
}
