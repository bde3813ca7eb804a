/*
 * A row for one payment, identified by paymentId. Content compares only paymentStatus, so the diff
 * ignores changes to other Payment fields, and it never builds a payload.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.Payment

data class PaidOrdersItem(val order: Payment) : OrdersItem {

    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        return null
    }

    override fun isSameItem(item: OrdersItem): Boolean {
        return item is PaidOrdersItem && item.order.paymentId == order.paymentId
    }

    override fun isSameContent(item: OrdersItem): Boolean {
        return item is PaidOrdersItem && item.order.paymentStatus == order.paymentStatus
    }
}
