/*
 * Challan button entry keyed by orderId; content is equal for any two button entries, so only
 * identity matters.
 */
package com.velvinor.partner.feature_order.model

data class OrdersChallanButtonItem(
    val orderId: Int
) : OrdersItem {
    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        // No payload for any change.
        return null
    }

    override fun isSameItem(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersChallanButtonItem && otherItem.orderId == orderId
    }

    override fun isSameContent(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersChallanButtonItem
    }

}
