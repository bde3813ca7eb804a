/*
 * On each bind, passes the bound loyalty banner item's discount items to the banner's root view.
 * Payloads are ignored, so a partial update also rebinds the whole list.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal class LoyaltyBannerBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountBannerItem, DiscountAnimatedBannerBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.rootView.apply {
            bindDiscountItems(holder.item.discountItems)
        }
    }
}
