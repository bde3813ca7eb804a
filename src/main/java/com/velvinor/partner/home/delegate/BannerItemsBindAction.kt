/*
 * Loads a promotion banner's image into its row and sends row clicks to a callback. An instance is
 * made for one view holder and runs each time that holder is bound.
 */
package com.velvinor.partner.home.delegate

import coil.imageLoader
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.home.databinding.HomePromotionBannerItemBinding
import com.ocd.salesbee.R

class BannerItemsBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PromotionBannerItem, HomePromotionBannerItemBinding>,
    private val onPromotionItemClicked: (PromotionBannerItem) -> Unit
) : (List<Any>) -> Unit {
    /**
     * Runs on every bind. The payloads are ignored, so the whole row is rebound each time.
     */
    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding.bannerImage
        // The same placeholder drawable is used while loading, when the load fails and when the
        // image is null, so the row shows it in each of those cases.
        val imageRequest = ImageRequest.Builder(binding.context)
            .data(holder.item.image)
            .target(binding)
            .placeholder(R.drawable.product_image_placeholder)
            .error(R.drawable.product_image_placeholder)
            .fallback(R.drawable.product_image_placeholder)
            .crossfade(true)
            .build()

        binding.context.imageLoader.enqueue(imageRequest)

        // The listener reads holder.item only when clicked, so it reports whichever item is bound
        // at that moment.
        holder.binding.rootView.setOnClickListener { onPromotionItemClicked(holder.item) }
    }
}
