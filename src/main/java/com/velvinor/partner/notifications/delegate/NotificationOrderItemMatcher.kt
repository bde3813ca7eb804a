/*
 * Decides whether a list entry belongs to the order notification view type: any
 * NotificationOrderItem matches, and the list and position are ignored.
 */
package com.velvinor.partner.notifications.delegate

import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationOrderItem

@Suppress("FunctionNaming")
object NotificationOrderItemMatcher : (NotificationItem, List<NotificationItem>, Int) -> Boolean {

    override fun invoke(item: NotificationItem, items: List<NotificationItem>, index: Int): Boolean {
        return item is NotificationOrderItem
    }
}
