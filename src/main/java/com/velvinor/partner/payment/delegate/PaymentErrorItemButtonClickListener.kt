/*
 * When invoked with the error layout, calls the given callback with the failure type of the
 * holder's item.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.payment.model.PaymentErrorItem

internal class PaymentErrorItemButtonClickListener(
    private val onErrorButtonClicked: (FailureType) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentErrorItem, ErrorLayoutBinding>
) : (ErrorLayout) -> Unit {

    /**
     * The item is read at call time, so a rebound holder reports its current failure, not the one
     * it first held.
     */
    override fun invoke(it: ErrorLayout) {
        onErrorButtonClicked.invoke(holder.item.failureType)
    }
}
