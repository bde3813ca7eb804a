/*
 * Does nothing for loading rows: the holder block returns Unit and registers no bind callback, so
 * the inflated layout is shown exactly as inflated.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleLoadingItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleLoadingItem

internal object FlashSaleLoadingHolderBinder :
    (AdapterDelegateViewBindingViewHolder<FlashSaleLoadingItem, FlashSaleLoadingItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FlashSaleLoadingItem, FlashSaleLoadingItemBinding>
    ) = Unit
}
