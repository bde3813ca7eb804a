/*
 * Sets up the error row: each bind picks an ErrorLayout mode from the failure type and routes the
 * button to the callback with that type.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.payment.model.PaymentErrorItem

class PaymentErrorItemDelegateInit(
    private val onErrorButtonClicked: (failureType: FailureType?) -> Unit
) : (AdapterDelegateViewBindingViewHolder<PaymentErrorItem, ErrorLayoutBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentErrorItem, ErrorLayoutBinding>) {
        holder.bind {
            // Reads holder.item at click time, so a recycled holder reports the item it currently
            // shows; the ErrorLayout argument is unused.
            val onButtonClicked = { _: ErrorLayout -> onErrorButtonClicked(holder.item.failureType) }
            // Branches follow the declaration order of FailureType
            when (holder.item.failureType.ordinal) {
                // Ordinals above 2 match no branch and leave the layout unchanged.
                0 -> holder.binding.rootView.showForFatalError(
                    onButtonClicked = onButtonClicked
                )
                1 -> holder.binding.rootView.showForRetry(
                    onButtonClicked = onButtonClicked
                )
                2 -> holder.binding.rootView.showForSignIn(
                    onButtonClicked = onButtonClicked
                )
            }
        }
    }
}
