/*
 * Loads the bound flash-sale item's banner URL into the banner image view through Coil's shared
 * image loader. The same placeholder drawable is shown while loading, when loading fails and when
 * the URL is null.
 */
package com.velvinor.partner.home.delegate

import coil.Coil
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeFlashSaleItemBinding
import com.velvinor.partner.home.model.HomeFlashSaleItem

internal class FlashSaleBannerLoadAction(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeFlashSaleItem, HomeFlashSaleItemBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so a partial rebind reloads the image as well.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.bannerImage.apply {
            val imageUrl = holder.item.bannerImage
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .error(R.drawable.product_image_placeholder)
                .placeholder(R.drawable.product_image_placeholder)
                .fallback(R.drawable.product_image_placeholder)
                .build()
            // enqueue returns at once and the image is set on the view later, off the bind path.
            imageLoader.enqueue(request)
        }
    }
}
