/*
 * Claims an order summary entry for the out-of-stock packages delegate purely by its type; the
 * list and position arguments are ignored.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryOOSPackagesItem

object OOSPackagesItemMatcher : (OrderSummaryItem, List<OrderSummaryItem>, Int) -> Boolean {

    override fun invoke(
        item: OrderSummaryItem,
        items: List<OrderSummaryItem>,
        position: Int
    ): Boolean {
        return item is OrderSummaryOOSPackagesItem
    }
}
