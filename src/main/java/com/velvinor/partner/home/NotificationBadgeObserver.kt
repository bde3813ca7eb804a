/*
 * Mirrors the unread notification count onto the notifications tab of the bottom navigation.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer
import com.ocd.salesbee.R

class NotificationBadgeObserver(private val activity: MainActivity) :
    Observer<Int> {

    override fun onChanged(unReadNotificationCount: Int) {
        activity.binding.bottomNavView.apply {
            // Counts of one or more show a numbered badge; zero or negative counts hide it.
            if (unReadNotificationCount >= 1) {
                showBadge(R.id.navigation_notifications, unReadNotificationCount)
            } else {
                hideBadge(R.id.navigation_notifications)
            }
        }
    }
}
