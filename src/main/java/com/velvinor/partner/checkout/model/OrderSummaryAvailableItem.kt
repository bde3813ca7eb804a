/*
 * Order-summary row wrapping the available packages; the slot is matched by type alone, while
 * content uses data-class equality over the package list.
 */
package com.velvinor.partner.checkout.model

data class OrderSummaryAvailableItem(val packages: List<PackageItem>) : OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryAvailableItem && otherItem == this
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryAvailableItem
  }
}
