/*
 * Tells the adapter-delegate setup that a list entry belongs to the error delegate, judged only by
 * the entry's runtime type.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersErrorItem
import com.velvinor.partner.feature_order.model.OrdersItem

internal object OrderErrorItemMatcher : (OrdersItem, List<OrdersItem>, Int) -> Boolean {
    override fun invoke(
        item: OrdersItem,
        payloads: List<OrdersItem>,
        position: Int
    ): Boolean {
        return item is OrdersErrorItem
    }
}
