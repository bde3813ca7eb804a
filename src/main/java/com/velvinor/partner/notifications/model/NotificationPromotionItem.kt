/*
 * Wraps a PromotionNotification as a list row identified by the notification's id. isSameContent
 * is true for any two promotion items, so comparing content alone never reports a difference
 * between promotion rows. In contrast, equals and hashCode compare the whole notification.
 */
package com.velvinor.partner.notifications.model

import com.velvinor.partner.domain.PromotionNotification

class NotificationPromotionItem(
    val notification: PromotionNotification
) : NotificationItem {
    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? = null

    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationPromotionItem
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationPromotionItem && otherItem.notification.id == notification.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationPromotionItem) return false
        return notification == other.notification
    }

    override fun hashCode(): Int = notification.hashCode()

    override fun toString(): String {
        return "NotificationPromotionItem(notification=$notification)"
    }
}
