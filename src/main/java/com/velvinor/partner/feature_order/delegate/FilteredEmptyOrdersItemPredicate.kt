/*
 * Chooses the filtered-empty delegate for a list entry by its type alone, and ignores the list and
 * the position.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersFilteredEmptyItem
import com.velvinor.partner.feature_order.model.OrdersItem

object FilteredEmptyOrdersItemPredicate: (OrdersItem, List<Any>, Int) -> Boolean {

    override fun invoke(
        item: OrdersItem,
        list: List<Any>,
        position: Int
    ): Boolean {
        return item is OrdersFilteredEmptyItem
    }
}
