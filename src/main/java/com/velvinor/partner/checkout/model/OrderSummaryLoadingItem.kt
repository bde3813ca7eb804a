/*
 * Singleton loading row of the order summary; matched by type, and its content equality reduces to
 * identity with the one instance.
 */
package com.velvinor.partner.checkout.model

object OrderSummaryLoadingItem : OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryLoadingItem && otherItem == this
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryLoadingItem
  }
}
