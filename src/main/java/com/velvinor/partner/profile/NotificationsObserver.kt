/*
 * Forwards every emission of the notifications resource, whatever its state, to the fragment's
 * bindNotifications, which renders it.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Resource

internal class NotificationsObserver(private val fragment: NotificationsFragment) : Observer<Resource<List<UserNotification>>> {
    override fun onChanged(userNotificationResource: Resource<List<UserNotification>>) {
        fragment.bindNotifications(userNotificationResource)
    }
}
