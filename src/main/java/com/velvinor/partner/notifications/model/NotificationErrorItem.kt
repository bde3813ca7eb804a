/*
 * Models the failure state of the notification list, carrying a FailureType. Every error item
 * counts as the same row, and content equality depends only on failureType. No payload is
 * generated, so a different failure type shows up only as a content change.
 */
package com.velvinor.partner.notifications.model

import com.velvinor.partner.domain.FailureType

class NotificationErrorItem(val failureType: FailureType) : NotificationItem {
    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? {
        return null
    }

    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationErrorItem && otherItem.failureType == failureType
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationErrorItem
    }

    /**
     * equals and hashCode both rest on failureType alone, which keeps them consistent with each
     * other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationErrorItem) return false

        if (failureType != other.failureType) return false

        return true
    }

    override fun hashCode(): Int {
        return failureType.hashCode()
    }

    override fun toString(): String {
        return "NotificationErrorItem(failureType=$failureType)"
    }
}
