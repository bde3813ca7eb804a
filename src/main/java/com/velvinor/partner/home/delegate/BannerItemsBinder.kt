/*
 * Sets up each banner view holder by registering a BannerItemsBindAction as its bind step and
 * passing the click callback through unchanged.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.home.databinding.HomePromotionBannerItemBinding

class BannerItemsBinder(private val onPromotionItemClicked: (PromotionBannerItem) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<PromotionBannerItem, HomePromotionBannerItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PromotionBannerItem, HomePromotionBannerItemBinding>) {
        // This only registers the action; the image load and the click wiring happen later, when
        // the holder is bound.
        holder.bind(
            BannerItemsBindAction(holder = holder, onPromotionItemClicked = onPromotionItemClicked)
        )
    }
}
