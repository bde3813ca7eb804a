/*
 * Claims a list entry for the error-row delegate by type alone: any NotificationErrorItem matches,
 * whatever the list or its position.
 */
package com.velvinor.partner.notifications.delegate

import com.velvinor.partner.notifications.model.NotificationErrorItem
import com.velvinor.partner.notifications.model.NotificationItem

internal object ErrorItemMatcher : (@JvmSuppressWildcards NotificationItem, @JvmSuppressWildcards List<*>, @JvmSuppressWildcards Int) -> @JvmSuppressWildcards Boolean {

    override fun invoke(
        item: NotificationItem,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is NotificationErrorItem
    }

}
