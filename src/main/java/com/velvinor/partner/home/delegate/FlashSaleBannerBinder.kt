/*
 * Sets up each flash-sale row's view holder once. Taps on the banner image go to the supplied
 * callback, and an image-loading action is registered for later binds.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeFlashSaleItemBinding
import com.velvinor.partner.home.model.HomeFlashSaleItem

internal class FlashSaleBannerBinder(private val onFlashSaleBannerClicked: () -> Unit) :
    (AdapterDelegateViewBindingViewHolder<HomeFlashSaleItem, HomeFlashSaleItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeFlashSaleItem, HomeFlashSaleItemBinding>) {
        holder.binding.bannerImage.setOnClickListener { onFlashSaleBannerClicked() }

        // The registered action runs on every bind, so the image follows whichever item the holder
        // currently shows.
        holder.bind(FlashSaleBannerLoadAction(holder))
    }
}
