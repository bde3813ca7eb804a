/*
 * Order-summary row carrying the price breakdown as six doubles; the diff treats any two such rows
 * as the same slot.
 */
package com.velvinor.partner.checkout.model

data class OrderSummaryPriceDetailsItem(
  val itemTotal: Double,
  val gst: Double,
  val totalAmount: Double,
  val netAmount: Double,
  val quantityDiscount: Double,
  val successRewards: Double
) : OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    // Content matches only when data-class equality holds over all six amounts; comparisons are
    // exact, so 99.5 against 99.50000001 counts as changed and rebinds the row.
    return otherItem is OrderSummaryPriceDetailsItem
      && otherItem == this
      && itemTotal == otherItem.itemTotal
      && gst == otherItem.gst
      && netAmount == otherItem.netAmount
      && quantityDiscount == otherItem.quantityDiscount
      && successRewards == otherItem.successRewards
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryPriceDetailsItem
  }
}
