/*
 * Matches rows for the loading delegate: true only for OrderSummaryLoadingItem, ignoring the list
 * and position arguments.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryLoadingItem

@Suppress("unused")
internal val LoadingItemPredicate = { item: OrderSummaryItem, _: List<OrderSummaryItem>, _: Int ->
    item is OrderSummaryLoadingItem
}
