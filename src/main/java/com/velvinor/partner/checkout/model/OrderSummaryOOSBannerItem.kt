/*
 * Singleton banner row of the order summary; any two are the same row with the same content, since
 * the object is its only instance.
 */
package com.velvinor.partner.checkout.model

object OrderSummaryOOSBannerItem : OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryOOSBannerItem && otherItem == this
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryOOSBannerItem
  }
}
