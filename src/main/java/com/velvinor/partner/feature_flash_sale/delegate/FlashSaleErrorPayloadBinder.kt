/*
 * Binds an error row by choosing one of three error layout presentations from the item's failure
 * type; each presentation gets the same listener, which reports that failure type back to the
 * screen.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleErrorItem

internal class FlashSaleErrorPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<FlashSaleErrorItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (FailureType) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // A new listener is built on every bind; it reads the failure type from the holder when
        // tapped, so it stays correct after the holder is rebound.
        val onButtonClicked = FlashSaleErrorButtonClickListener(onErrorButtonClicked, holder)
        when (holder.item.failureType) {
            FailureType.FATAL -> holder.binding.rootView.showForFatalError(onButtonClicked = onButtonClicked)
            FailureType.RETRY -> holder.binding.rootView.showForRetry(onButtonClicked = onButtonClicked)
            FailureType.FORBIDDEN -> holder.binding.rootView.showForSignIn(onButtonClicked = onButtonClicked)
        }
    }
}
