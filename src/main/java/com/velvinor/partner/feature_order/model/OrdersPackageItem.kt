/*
 * A row model for one package of an order. isSameContent checks the enabled flag, four counts and
 * the status, and generatePayloadFor reports which of these three groups changed so the row can be
 * partly rebound.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.OrderPackage

/**
 * isEnabled is mutable and is part of the data-class equality, so changing it in place also
 * changes content and payload results.
 */
data class OrdersPackageItem(
    val orderId: Int,
    val orderPackage: OrderPackage,
    val orderDate: String,
    var isEnabled: Boolean = true
) : OrdersItem {

    enum class Payload {
        STATUS_CHANGE, COUNT_CHANGE, IS_ENABLED_CHANGE
    }

    /**
     * Identity needs the order id and the package id together, so equal package ids under
     * different orders are separate rows.
     */
    override fun isSameItem(item: OrdersItem): Boolean {
        return item is OrdersPackageItem
                && item.orderId == orderId
                && item.orderPackage.id == orderPackage.id
    }

    override fun isSameContent(item: OrdersItem): Boolean {
        return item is OrdersPackageItem
                && item.isEnabled == isEnabled
                && hasSameCount(item.orderPackage)
                && hasSameStatus(item.orderPackage)
    }

    /**
     * Returns null if the other item is not a package item or nothing differs. For example, if
     * only shippedCount goes from 2 to 3, the result is {COUNT_CHANGE}.
     */
    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Payload>? {
        if (differentItem is OrdersPackageItem) {
            val changes = mutableSetOf<Payload>()
            val op = differentItem.orderPackage
            if (differentItem.isEnabled != isEnabled) {
                changes.add(Payload.IS_ENABLED_CHANGE)
            }
            if (!hasSameStatus(op)) {
                changes.add(Payload.STATUS_CHANGE)
            }
            if (!hasSameCount(op)) {
                changes.add(Payload.COUNT_CHANGE)
            }
            return if (changes.isEmpty()) null else changes
        }
        return null
    }

    fun hasSameCount(op: OrderPackage): Boolean = op.acceptedCount == orderPackage.acceptedCount
            && op.rejectedCount == orderPackage.rejectedCount
            && op.shippedCount == orderPackage.shippedCount
            && op.challanCount == orderPackage.challanCount

    /**
     * Both the discarded flag and the status must match, so a discard with an unchanged status
     * still counts as a status change.
     */
    fun hasSameStatus(op: OrderPackage): Boolean =
        op.isDiscarded() == orderPackage.isDiscarded() && op.status == orderPackage.status
}
