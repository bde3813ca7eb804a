/*
 * Bind callback for the OOS banner row. Each bind sets a click listener on the banner's button
 * that calls the supplied handler with no arguments.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.OrderSummaryOosItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryOOSBannerItem

internal class OosBannerBind(
    private val holder: AdapterDelegateViewBindingViewHolder<OrderSummaryOOSBannerItem, OrderSummaryOosItemBinding>,
    private val onViewClicked: () -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored, so a partial rebind sets the same listener again.
        holder.binding.buttonView.setOnClickListener { onViewClicked() }
    }
}
