/*
 * Inflates the loading row binding using the parent's layout parameters without attaching it,
 * since the RecyclerView attaches item views itself.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.notifications.databinding.NotificationLoadingItemBinding

internal object LoadingItemBindingInflater : (LayoutInflater, ViewGroup) -> NotificationLoadingItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): NotificationLoadingItemBinding {
        return NotificationLoadingItemBinding.inflate(layoutInflater, parent, false)
    }
}
