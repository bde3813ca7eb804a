/*
 * Wraps a FarmerRequest as a notification row, together with mutable UI state: the set of selected
 * product IDs and a responding flag. Rows are matched by the request's id, and content compares
 * items, status, date, the selection and the flag. When the responding flag differs,
 * generatePayloadFor returns RESPOND_STATE_CHANGED, so a row can be updated in part rather than
 * rebound fully.
 */
package com.velvinor.partner.notifications.model

import com.velvinor.partner.domain.FarmerRequest

class NotificationFarmerRequestItem(
    val farmerRequest: FarmerRequest,
    val selectedProductIds: MutableSet<String> = mutableSetOf(),
    var isResponding: Boolean = false,
) : NotificationItem {

    enum class Payload {
        RESPOND_STATE_CHANGED
    }

    /**
     * Returns null for any other item type or when both isResponding values match. Otherwise it
     * returns a one-element set, so false on one side and true on the other gives
     * {RESPOND_STATE_CHANGED}.
     */
    override fun generatePayloadFor(differentItem: NotificationItem): Collection<Any>? {
        if (differentItem is NotificationFarmerRequestItem) {
            val diff = mutableSetOf<Payload>()
            if (differentItem.isResponding != isResponding) {
                diff.add(Payload.RESPOND_STATE_CHANGED)
            }
            return if (diff.isNotEmpty()) diff else null
        }
        return null
    }

    /**
     * FarmerRequest fields other than items, status and date are not compared, so a change in them
     * alone counts as the same content.
     */
    override fun isSameContent(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationFarmerRequestItem &&
                otherItem.farmerRequest.items == farmerRequest.items &&
                otherItem.farmerRequest.status == farmerRequest.status &&
                otherItem.farmerRequest.date == farmerRequest.date &&
                otherItem.selectedProductIds == selectedProductIds &&
                otherItem.isResponding == isResponding
    }

    override fun isSameItem(otherItem: NotificationItem): Boolean {
        return otherItem is NotificationFarmerRequestItem &&
                otherItem.farmerRequest.id == farmerRequest.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationFarmerRequestItem) return false

        if (farmerRequest != other.farmerRequest) return false
        if (selectedProductIds != other.selectedProductIds) return false
        if (isResponding != other.isResponding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = farmerRequest.hashCode()
        result = 31 * result + selectedProductIds.hashCode()
        result = 31 * result + (if (isResponding) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotificationFarmerRequestItem(farmerRequest=$farmerRequest, selectedProductIds=$selectedProductIds, isResponding=$isResponding)"
    }
}
