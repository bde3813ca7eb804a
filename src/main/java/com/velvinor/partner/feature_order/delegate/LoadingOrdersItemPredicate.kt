/*
 * Tells whether an orders list entry is the loading row, judged by type alone.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.OrdersLoadingItem

internal object LoadingOrdersItemPredicate : (OrdersItem, List<*>, Int) -> Boolean {
    /**
     * The list and position are ignored; only the runtime type counts.
     */
    override fun invoke(item: OrdersItem, items: List<*>, position: Int): Boolean =
        item is OrdersLoadingItem
}
