/*
 * Restarts the loyalty banner's animation when its row is attached to the window. It calls
 * startBannerAnimation with true on the binding's root view.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal class LoyaltyBannerStartAction(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountBannerItem, DiscountAnimatedBannerBinding>
) : () -> Unit {

    override fun invoke() {
        holder.binding.rootView.apply {
            startBannerAnimation(true)
        }
    }
}
