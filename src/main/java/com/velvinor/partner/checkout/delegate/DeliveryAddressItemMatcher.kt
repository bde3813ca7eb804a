/*
 * Claims a row for the delivery-address delegate by item type alone; the list and position
 * arguments are never read.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.OrderSummaryDeliveryAddressItem
import com.velvinor.partner.checkout.model.OrderSummaryItem

object DeliveryAddressItemMatcher
  : Function3<OrderSummaryItem, List<*>, Int, Boolean> {
  override fun invoke(item: OrderSummaryItem, items: List<*>, position: Int): Boolean {
    return item is OrderSummaryDeliveryAddressItem
  }
}
