/*
 * Order-summary row holding a package list and a request-only flag; it is one slot by type, and
 * content changes when either the list or the flag differs.
 */
package com.velvinor.partner.checkout.model

data class OrderSummaryOOSPackagesItem(val packages: List<PackageItem>, val isRequestOnly: Boolean) :
  OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryOOSPackagesItem && otherItem == this
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryOOSPackagesItem
  }
}
