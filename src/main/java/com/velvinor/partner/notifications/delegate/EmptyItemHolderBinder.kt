/*
 * Serves as the setup step for each empty-item view holder. It registers a new EmptyItemRenderer
 * through bind, so that renderer fills the row's title and message every time the adapter binds
 * the holder.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.notifications.databinding.NotificationEmptyItemBinding
import com.velvinor.partner.notifications.model.NotificationEmptyItem

internal object EmptyItemHolderBinder : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<NotificationEmptyItem, NotificationEmptyItemBinding>) -> @JvmSuppressWildcards Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NotificationEmptyItem, NotificationEmptyItemBinding>) {
        holder.bind(EmptyItemRenderer(holder))
    }
}
