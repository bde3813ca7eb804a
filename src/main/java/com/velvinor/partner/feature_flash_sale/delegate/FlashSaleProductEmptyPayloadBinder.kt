/*
 * On each bind, sets the empty row button's click listener to call onContinueShoppingClicked; a
 * new listener replaces the previous one, so rebinding never stacks handlers, and payloads are not
 * read.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleEmptyItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleEmptyItem

internal class FlashSaleProductEmptyPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<FlashSaleEmptyItem, FlashSaleEmptyItemBinding>,
    private val onContinueShoppingClicked: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.button.setOnClickListener {
            onContinueShoppingClicked()
        }
    }
}
