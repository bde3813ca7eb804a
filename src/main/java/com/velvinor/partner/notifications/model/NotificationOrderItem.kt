/*
 * Wraps an OrderProductModificationNotification as a list row, together with the current user's
 * response in progress: ACCEPTING, DECLINING or null. Rows are identified by the pair of orderId
 * and productId. Their content is reduced to the notification's isAccepted flag plus
 * currentUserRespond. generatePayloadFor reports which of those two values changed, so the row can
 * be rebound in part.
 */
package com.velvinor.partner.notifications.model

import com.velvinor.partner.domain.OrderProductModificationNotification

class NotificationOrderItem(
    val notification: OrderProductModificationNotification,
    var currentUserRespond: RespondType?
) : NotificationItem {

    enum class Payload {
        ACCEPT_STATE_CHANGED,
        RESPOND_STATE_CHANGED
    }

    enum class RespondType {
        ACCEPTING , DECLINING
    }

    /**
     * Each differing value adds its own flag. If isAccepted differs and currentUserRespond goes
     * from null to ACCEPTING, both ACCEPT_STATE_CHANGED and RESPOND_STATE_CHANGED are returned. An
     * item of another type, or one with no difference, yields null.
     */
    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? {
        if (differentItem is NotificationOrderItem) {
            val diff = mutableSetOf<Payload>()
            if (differentItem.notification.isAccepted != notification.isAccepted) {
                diff.add(Payload.ACCEPT_STATE_CHANGED)
            }
            if (differentItem.currentUserRespond != currentUserRespond) {
                diff.add(Payload.RESPOND_STATE_CHANGED)
            }
            return if (diff.isNotEmpty()) diff else null
        }
        return null
    }

    /**
     * All other notification fields are ignored here, even though equals compares the whole
     * notification.
     */
    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationOrderItem &&
                otherItem.notification.isAccepted == notification.isAccepted &&
                otherItem.currentUserRespond == currentUserRespond
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationOrderItem &&
                otherItem.notification.orderId == notification.orderId &&
                otherItem.notification.productId == notification.productId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationOrderItem) return false

        if (notification != other.notification) return false
        if (currentUserRespond != other.currentUserRespond) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notification.hashCode()
        result = 31 * result + (currentUserRespond?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationOrderItem(notification=$notification, currentUserRespond=$currentUserRespond)"
    }


}
