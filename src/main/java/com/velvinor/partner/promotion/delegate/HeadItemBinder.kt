/*
 * Binds the promotion head row by setting the title and message text directly. The item's image is
 * then loaded into the image view through Coil with a crossfade.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsHeadItemBinding
import com.velvinor.partner.promotion.model.PromotionDetailsHeadItem

import coil.Coil
import coil.request.ImageRequest

internal object HeadItemBinder : Function1<Any, Unit> {
    override fun invoke(delegate: Any) {
        (delegate as AdapterDelegateViewBindingViewHolder<PromotionDetailsHeadItem, PromotionDetailsHeadItemBinding>).apply {
            bind {
                binding.title.text = item.title
                binding.message.text = item.message
                val image = binding.image
                // Coil's shared loader for this context performs the request. Because enqueue
                // returns without waiting, the image appears after bind has finished.
                val imageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                    .data(item.image)
                    .target(image)
                    .crossfade(true)
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }
}
