/*
 * Order-summary row showing the delivery address; any two are the same slot, and content counts as
 * changed whenever the wrapped addresses are not equal.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.partner.domain.ShippingAddress

data class OrderSummaryDeliveryAddressItem(val address: ShippingAddress) : OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryDeliveryAddressItem && otherItem == this
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryDeliveryAddressItem
  }
}
