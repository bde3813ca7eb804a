/*
 * Connects each product request view holder to a ProductRequestItemBinder, passing both callbacks
 * through unchanged. holder.bind registers that binder once, and the holder then runs it on every
 * bind with the current payloads, so a single binder instance serves every item the holder shows.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.notifications.databinding.NotificationItemBinding
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem.ProductRequestType

class ProductRequestItemHolderBinder(
    private val onTimeExpired: (notificationId: Int) -> Unit,
    private val onProductRequestClicked: (
        productRequestType: ProductRequestType, notificationId: Int, productId: Int, productClass: String
    ) -> Unit
) :
    (AdapterDelegateViewBindingViewHolder<NotificationProductRequestItem, NotificationItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<NotificationProductRequestItem, NotificationItemBinding>
    ) {
        // The binder keeps this holder, so it reads the holder's item each time it runs.
        holder.bind(
            ProductRequestItemBinder(
                holder, onTimeExpired, onProductRequestClicked
            )
        )
    }
}
