/*
 * A list item that holds only the OrderStatus of a filter. Any two such items count as the same
 * row, so a filter change is diffed as a content change with no payload.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.OrderStatus

data class OrdersFilteredEmptyItem(val filterOrderStatus: OrderStatus) : OrdersItem {

    override fun isSameItem(item: OrdersItem): Boolean {
        return item is OrdersFilteredEmptyItem
    }

    override fun isSameContent(item: OrdersItem): Boolean {
        return item is OrdersFilteredEmptyItem && item.filterOrderStatus == filterOrderStatus
    }

    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        return null
    }
}
