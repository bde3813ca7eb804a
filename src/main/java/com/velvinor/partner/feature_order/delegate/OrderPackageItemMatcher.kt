/*
 * Routes a list entry to the package-row delegate when it is an OrdersPackageItem; the list and
 * position arguments are ignored.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.OrdersPackageItem

internal object OrderPackageItemMatcher : (OrdersItem, List<OrdersItem>, Int) -> Boolean {

    override fun invoke(
        item: OrdersItem,
        payloads: List<OrdersItem>,
        position: Int
    ): Boolean {
        return item is OrdersPackageItem
    }
}
