/*
 * Binds an error row of the order summary. On each bind it picks the error layout variant from the
 * item's failure type, and it wires that layout's button to report the failure type through the
 * shared click handler.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.OrderSummaryErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal class ErrorItemBind(
    private val holder: AdapterDelegateViewBindingViewHolder<OrderSummaryErrorItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val onButtonClicked = ErrorItemOnButtonClicked(onErrorButtonClicked, holder)
        // RETRY, FORBIDDEN and FATAL each get their own layout setup. Any other failure type sets
        // nothing up on the view.
        when (holder.item.failureType) {
            FailureType.RETRY -> holder.binding.rootView.showForRetry { onButtonClicked(it) }
            FailureType.FORBIDDEN -> holder.binding.rootView.showForSignIn { onButtonClicked(it) }
            FailureType.FATAL -> holder.binding.rootView.showForFatalError { onButtonClicked(it) }
            else -> Unit  // nothing to show
        }
    }

}
