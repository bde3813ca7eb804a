/*
 * Selects the price details delegate for any entry that is an OrderSummaryPriceDetailsItem; the
 * list contents and position play no part.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryPriceDetailsItem

object PriceDetailsMatcher : (OrderSummaryItem, List<OrderSummaryItem>, Int) -> Boolean {

    override fun invoke(
        item: OrderSummaryItem,
        items: List<OrderSummaryItem>,
        position: Int
    ): Boolean {
        return item is OrderSummaryPriceDetailsItem
    }
}
