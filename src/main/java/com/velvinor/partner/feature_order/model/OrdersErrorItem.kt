/*
 * Error entry for the orders list; any two error entries are the same item.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.FailureType

data class OrdersErrorItem(
    val failureType: FailureType
) : OrdersItem {
    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        return null
    }

    override fun isSameItem(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersErrorItem
    }

    override fun isSameContent(otherItem: OrdersItem): Boolean {
        // Content differs only when failureType differs, for example when one failure type is
        // replaced by another.
        return otherItem is OrdersErrorItem && otherItem.failureType == failureType
    }

}
