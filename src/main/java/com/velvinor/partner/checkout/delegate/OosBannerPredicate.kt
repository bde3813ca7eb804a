/*
 * Matches rows for the OOS banner delegate: true only for OrderSummaryOOSBannerItem, ignoring the
 * list and position arguments.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryOOSBannerItem

@Suppress("unused")
internal val OosBannerPredicate = { item: OrderSummaryItem, _: List<OrderSummaryItem>, _: Int ->
    item is OrderSummaryOOSBannerItem
}
