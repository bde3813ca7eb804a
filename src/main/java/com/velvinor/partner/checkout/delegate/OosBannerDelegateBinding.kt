/*
 * Setup step for OOS banner holders. It registers an OosBannerBind as the holder's bind callback
 * and hands it the handler for taps on the banner's button.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.OrderSummaryOosItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryOOSBannerItem

class OosBannerDelegateBinding(
    private val onViewClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<OrderSummaryOOSBannerItem, OrderSummaryOosItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<OrderSummaryOOSBannerItem, OrderSummaryOosItemBinding>
    ) {
        holder.bind(OosBannerBind(holder, onViewClicked))
    }
}
