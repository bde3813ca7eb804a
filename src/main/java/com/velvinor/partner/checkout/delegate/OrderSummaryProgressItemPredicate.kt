/*
 * Matches entries that are OrderSummaryProgressItem instances; the list and position arguments are
 * ignored, so only the item's type decides.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryProgressItem

object OrderSummaryProgressItemPredicate : (OrderSummaryItem, List<OrderSummaryItem>, Int) -> Boolean {
    override fun invoke(item: OrderSummaryItem, items: List<OrderSummaryItem>, position: Int): Boolean {
        return item is OrderSummaryProgressItem
    }
}
