/*
 * Initializes a loyalty-discount banner view holder. A tap anywhere on the root view calls the
 * supplied callback, and three actions are registered for bind, detach and attach.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.model.HomeLoyaltyDiscountBannerItem
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal class LoyaltyBannerBinder(private val onSeeAllDiscountCategories: () -> Unit) :
    (AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountBannerItem, DiscountAnimatedBannerBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountBannerItem, DiscountAnimatedBannerBinding>) {
        holder.binding.rootView.setOnClickListener {
            onSeeAllDiscountCategories()
        }

        holder.bind(LoyaltyBannerBindAction(holder))
        // stopBannerAnimation runs on detach and startBannerAnimation on attach, which ties the
        // animation to the row's window attachment.
        holder.onViewDetachedFromWindow(LoyaltyBannerStopAction(holder))
        holder.onViewAttachedToWindow(LoyaltyBannerStartAction(holder))
    }
}
