/*
 * Decides which rows use the error delegate: true only for OrderSummaryErrorItem, with the list
 * and position ignored.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryErrorItem
import com.velvinor.partner.checkout.model.OrderSummaryItem

@Suppress("unused")
internal val ErrorItemPredicate = { item: OrderSummaryItem, _: List<OrderSummaryItem>, _: Int ->
    item is OrderSummaryErrorItem
}
