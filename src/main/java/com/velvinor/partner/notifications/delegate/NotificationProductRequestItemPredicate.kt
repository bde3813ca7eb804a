/*
 * Decides which list entries the product request delegate handles, judging by the item's type
 * alone.
 */
package com.velvinor.partner.notifications.delegate

import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem

object NotificationProductRequestItemPredicate :
    (NotificationItem, List<NotificationItem>, Int) -> Boolean {
    override fun invoke(
        item: NotificationItem,
        items: List<NotificationItem>,
        index: Int
    ): Boolean {
        // True for any NotificationProductRequestItem, whatever the list contents or position.
        return item is NotificationProductRequestItem
    }
}
