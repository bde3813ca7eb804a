/*
 * Chooses the promotion delegate for a row by the item's type alone, ignoring the surrounding list
 * and the position.
 */
package com.velvinor.partner.notifications.delegate

import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationPromotionItem

internal object NotificationPromotionItemMatcher : (NotificationItem, List<NotificationItem>, Int) -> Boolean {
    override fun invoke(item: NotificationItem, items: List<NotificationItem>, position: Int): Boolean {
        return item is NotificationPromotionItem
    }
}
