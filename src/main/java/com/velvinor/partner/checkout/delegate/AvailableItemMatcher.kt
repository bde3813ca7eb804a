/*
 * Claims a row only when the item is an OrderSummaryAvailableItem; the list and position are
 * ignored.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryAvailableItem
import com.velvinor.partner.checkout.model.OrderSummaryItem

object AvailableItemMatcher
  : Function3<OrderSummaryItem, List<*>, Int, Boolean> {
  override fun invoke(item: OrderSummaryItem, items: List<*>, position: Int): Boolean {
    return item is OrderSummaryAvailableItem
  }
}
