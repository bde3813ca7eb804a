/*
 * Models the empty state of the notification list from two Int values, titleRes and messageRes.
 * Any two empty items count as the same row, and their content differs only when either value
 * differs. No partial-update payload is ever produced.
 */
package com.velvinor.partner.notifications.model

class NotificationEmptyItem(
    val titleRes: Int,
    val messageRes: Int
) : NotificationItem {
    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? = null

    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return (otherItem as? NotificationEmptyItem)?.let {
            it.titleRes == titleRes && it.messageRes == messageRes
        } ?: false
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationEmptyItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEmptyItem) return false

        if (titleRes != other.titleRes) return false
        if (messageRes != other.messageRes) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the two fields with multiplier 31, consistent with equals; for example titleRes 2
        // and messageRes 3 give 31*2+3 = 65.
        var result = titleRes
        result = 31 * result + messageRes
        return result
    }

    override fun toString(): String {
        return "NotificationEmptyItem(titleRes=$titleRes, messageRes=$messageRes)"
    }


}
