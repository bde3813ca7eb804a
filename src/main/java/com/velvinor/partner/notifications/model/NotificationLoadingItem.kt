package com.velvinor.partner.notifications.model

/**
 * Singleton loading-state row that matches only itself for both identity and content and never
 * yields a payload, so consecutive loading states compare as unchanged.
 */
object NotificationLoadingItem : NotificationItem {

    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? = null

    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationLoadingItem
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationLoadingItem
    }
}
