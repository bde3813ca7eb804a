/*
 * Pushes each notification list the fragment observes into its adapter, then ends the
 * pull-to-refresh spinner.
 */
package com.velvinor.partner.notifications

import androidx.lifecycle.Observer
import com.velvinor.partner.notifications.model.NotificationItem

internal class AllNotificationsFragmentAdapterObserver constructor(private val fragment: AllNotificationsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as List<NotificationItem>).let {
            fragment.adapter.updateItems(it)
            // The spinner is cleared on every list, so a finished reload also stops a refresh
            // started by the user.
            fragment.binding.swipeToRefresh.isRefreshing = false
        }
    }
}
