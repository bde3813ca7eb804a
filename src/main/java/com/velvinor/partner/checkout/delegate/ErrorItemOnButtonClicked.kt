/*
 * Click handler for the error layout's button. It ignores the clicked view and reads the failure
 * type from the holder's current item at tap time, so a recycled holder reports the type of the
 * item it now shows.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.OrderSummaryErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal class ErrorItemOnButtonClicked(
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<OrderSummaryErrorItem, ErrorLayoutBinding>
) : (ErrorLayout) -> Unit {

    override fun invoke(view: ErrorLayout) {
        onErrorButtonClicked(holder.item.failureType)
    }
}
