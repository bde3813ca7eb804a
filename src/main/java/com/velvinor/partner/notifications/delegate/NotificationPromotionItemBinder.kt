/*
 * Binds a promotion row on each bind. It sets the title, loads the notification's image path into
 * the image view through Coil's shared loader with a crossfade, sends row taps to
 * onPromotionClicked and hides the time view.
 */
package com.velvinor.partner.notifications.delegate

import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.notifications.databinding.NotificationPromotionItemBinding
import com.velvinor.partner.notifications.model.NotificationPromotionItem

internal class NotificationPromotionItemBinder(
    private val onPromotionClicked: (NotificationPromotionItem) -> Unit

) : (AdapterDelegateViewBindingViewHolder<NotificationPromotionItem, NotificationPromotionItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<NotificationPromotionItem, NotificationPromotionItemBinding>
    ) {
        holder.bind {
            holder.binding.title.text = holder.item.notification.title
            val image = holder.binding.image
            val imagePath = holder.item.notification.imagePath
            val imageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(imagePath)
                .target(image)
                .crossfade(true)
                .build()
            // enqueue loads the image asynchronously into the target view rather than blocking the
            // bind.
            imageLoader.enqueue(request)

            // The listener reads holder.item at tap time, so a recycled row reports its current
            // item.
            holder.binding.root.setOnClickListener { onPromotionClicked(holder.item) }

            holder.binding.time.isVisible = false
        }
    }
}
