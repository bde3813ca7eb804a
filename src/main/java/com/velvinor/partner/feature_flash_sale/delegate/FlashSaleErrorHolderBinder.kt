/*
 * Sets up an error row holder by registering, through holder.bind, a payload binder that the
 * adapter delegates library runs whenever the holder is bound; the click callback is passed on
 * unchanged.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleErrorItem

internal class FlashSaleErrorHolderBinder(
    private val onErrorButtonClicked: (FailureType) -> Unit
) : (AdapterDelegateViewBindingViewHolder<FlashSaleErrorItem, ErrorLayoutBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FlashSaleErrorItem, ErrorLayoutBinding>
    ) {
        holder.bind(FlashSaleErrorPayloadBinder(holder, onErrorButtonClicked))
    }
}
