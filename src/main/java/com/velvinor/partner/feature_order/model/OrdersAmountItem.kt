/*
 * Order total entry: any two amount entries are the same item, and content differs when
 * orderAmount does.
 */
package com.velvinor.partner.feature_order.model

data class OrdersAmountItem(
    val orderAmount: Double,
) : OrdersItem {
    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        // No payload is produced for any change.
        return null
    }

    override fun isSameItem(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersAmountItem
    }

    override fun isSameContent(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersAmountItem &&
                otherItem.orderAmount == orderAmount
    }
}
