/*
 * Sets up a product row holder: a root click listener and a payload binder that fills the row on
 * every bind.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleProductItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel

internal class FlashSaleProductHolderBinder(
    private val clickListener: (FlashSaleProductItemModel) -> Unit
) : (AdapterDelegateViewBindingViewHolder<FlashSaleProductItemModel, FlashSaleProductItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FlashSaleProductItemModel, FlashSaleProductItemBinding>
    ) {
        // Set here, outside the bind callback; holder.item is read at tap time, so a recycled
        // holder passes the product it currently shows, not the one it first held.
        holder.binding.root.setOnClickListener {
            clickListener(holder.item)
        }
        holder.bind(FlashSaleProductPayloadBinder(holder))
    }
}
