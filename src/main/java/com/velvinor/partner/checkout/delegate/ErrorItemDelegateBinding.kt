/*
 * Setup step for the error row's view holder. It registers an ErrorItemBind as the holder's bind
 * callback and passes along the handler that receives the failure type when the error button is
 * tapped.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.OrderSummaryErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

class ErrorItemDelegateBinding(
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (AdapterDelegateViewBindingViewHolder<OrderSummaryErrorItem, ErrorLayoutBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<OrderSummaryErrorItem, ErrorLayoutBinding>
    ) {
        holder.bind(ErrorItemBind(holder, onErrorButtonClicked))
    }
}
