/*
 * Fills an empty-list row from the bound item by setting the title and message from the item's
 * string resource ids. Payloads are ignored, so a partial update redraws both texts in full.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.notifications.databinding.NotificationEmptyItemBinding
import com.velvinor.partner.notifications.model.NotificationEmptyItem

internal class EmptyItemRenderer(
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationEmptyItem, NotificationEmptyItemBinding>
) : (List<*>) -> Unit {
    
    override fun invoke(payloads: List<*>) {
        holder.binding.title.setText(holder.item.titleRes)
        holder.binding.message.setText(holder.item.messageRes)
    }
}
