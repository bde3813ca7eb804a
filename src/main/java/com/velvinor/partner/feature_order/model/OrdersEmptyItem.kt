/*
 * Empty-list entry holding resource ids; any two empty entries are the same item.
 */
package com.velvinor.partner.feature_order.model

data class OrdersEmptyItem(
    val titleRes: Int,
    val messageRes: Int
) : OrdersItem {
    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        return null
    }

    override fun isSameItem(otherItem: OrdersItem): Boolean {
        return otherItem is OrdersEmptyItem
    }

    override fun isSameContent(otherItem: OrdersItem): Boolean {
        // Content differs if either resource id differs, such as a new messageRes with the same
        // titleRes.
        return otherItem is OrdersEmptyItem &&
                otherItem.titleRes == titleRes &&
                otherItem.messageRes == messageRes
    }

}
