/*
 * A single loading row. It matches only itself in both identity and content, so the diff never
 * rebinds it and it never yields a payload.
 */
package com.velvinor.partner.feature_order.model

object OrdersLoadingItem : OrdersItem {

    override fun isSameItem(item: OrdersItem): Boolean {
        return item is OrdersLoadingItem
    }

    override fun isSameContent(item: OrdersItem): Boolean {
        return item is OrdersLoadingItem
    }

    override fun generatePayloadFor(differentItem: OrdersItem): Collection<Any>? {
        return null
    }
}
