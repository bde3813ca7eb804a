/*
 * Pushes each order notification list into the fragment's adapter, then ends the pull-to-refresh
 * spinner.
 */
package com.velvinor.partner.notifications

import androidx.lifecycle.Observer
import com.velvinor.partner.notifications.model.NotificationItem

internal class OrderNotificationsFragmentAdapterObserver constructor(
    private val fragment: OrderNotificationsFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as List<NotificationItem>).let {
            fragment.adapter.updateItems(it)
            // Cleared on every list, so a finished reload stops the spinner.
            fragment.binding.swipeToRefresh.isRefreshing = false
        }
    }
}
