/*
 * Date entry keyed by orderId whose content changes only when dateString does.
 */
package com.velvinor.partner.feature_order.model

data class OrdersDateItem(
    val orderId: Int,
    val dateString: String,
) : OrdersItem {
    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        return null
    }

    override fun isSameItem(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersDateItem && otherItem.orderId == orderId
    }

    override fun isSameContent(otherItem: OrdersItem): Boolean {
        // Compares dateString only; two entries for different orders with equal dates count as
        // same content.
        return otherItem is OrdersDateItem &&
                otherItem.dateString == dateString
    }
}
