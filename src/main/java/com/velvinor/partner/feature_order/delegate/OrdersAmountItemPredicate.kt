/*
 * Tells whether an orders list entry is an amount row, judged by type alone.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersAmountItem
import com.velvinor.partner.feature_order.model.OrdersItem

internal object OrdersAmountItemPredicate : (OrdersItem, List<*>, Int) -> Boolean {
    /**
     * The list and position are ignored; only the runtime type counts.
     */
    override fun invoke(item: OrdersItem, items: List<*>, position: Int): Boolean =
        item is OrdersAmountItem
}
