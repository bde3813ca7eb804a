/*
 * Matches any NotificationLoadingItem regardless of its list position, so the loading delegate
 * handles it wherever it appears.
 */
package com.velvinor.partner.notifications.delegate

import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationLoadingItem

internal object LoadingItemPredicate : (NotificationItem, List<*>, Int) -> Boolean {
    override fun invoke(item: NotificationItem, list: List<*>, index: Int): Boolean {
        return item is NotificationLoadingItem
    }
}
