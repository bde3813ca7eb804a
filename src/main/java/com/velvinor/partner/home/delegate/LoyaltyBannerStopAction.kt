/*
 * Stops the loyalty banner's animation when its row is detached from the window; it is the
 * counterpart of the start action registered in the same binder.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal class LoyaltyBannerStopAction(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountBannerItem, DiscountAnimatedBannerBinding>
) : () -> Unit {

    override fun invoke() {
        holder.binding.rootView.stopBannerAnimation()
    }
}
