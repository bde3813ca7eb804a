/*
 * Holds a product request notification as a flat list row, identified by notificationId. Being a
 * data class, its equals and hashCode cover every constructor property. isSameContent, in
 * contrast, leaves out notificationId and productClass. Its only payload signals a change in read
 * state.
 */
package com.velvinor.partner.notifications.model

data class NotificationProductRequestItem(
    val notificationId: Int,
    val productId: Int,
    val image: String?,
    val name: String,
    val sku: String,
    val quantity: Int,
    val threshold: Int,
    val updationTime: String,
    val productRequestType: ProductRequestType,
    val isNotificationRead: Boolean,
    val productClass: String
) : NotificationItem {

    enum class ProductRequestType {
        EXPIRED, PENDING, PARTIAL_QUANTITY, DECLINED, NOT_AVAILABLE, UNKNOWN
    }

    enum class Payload {
        READ_STATE_CHANGED
    }

    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? {
        if (differentItem is NotificationProductRequestItem) {
            val diff = mutableSetOf<Payload>()
            // A payload is produced only when the read flags differ and this item's flag is false.
            // This unread and the other read gives {READ_STATE_CHANGED}, while this read and the
            // other unread gives null, which leaves that case to the content comparison.
            if (differentItem.isNotificationRead != isNotificationRead && !isNotificationRead) {
                diff.add(Payload.READ_STATE_CHANGED)
            }
            return if (diff.isNotEmpty()) diff else null
        }
        return null
    }

    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationProductRequestItem &&
                otherItem.image == image &&
                otherItem.name == name &&
                otherItem.productRequestType == productRequestType &&
                otherItem.threshold == threshold &&
                otherItem.updationTime == updationTime &&
                otherItem.productId == productId &&
                otherItem.sku == sku &&
                otherItem.quantity == quantity &&
                otherItem.isNotificationRead == isNotificationRead
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationProductRequestItem &&
                otherItem.notificationId == notificationId
    }
}
