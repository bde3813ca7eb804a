/*
 * Forwards a tap on the error layout's button to the screen's callback, reading the failure type
 * from the holder when the tap happens.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleErrorItem

internal class FlashSaleErrorButtonClickListener(
    private val onErrorButtonClicked: (FailureType) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<FlashSaleErrorItem, ErrorLayoutBinding>
) : (ErrorLayout) -> Unit {

    /**
     * Because holder.item is read on each call, a recycled holder reports the failure type of the
     * item it shows at tap time, not at bind time.
     */
    override fun invoke(layout: ErrorLayout) {
        onErrorButtonClicked.invoke(holder.item.failureType)
    }
}
