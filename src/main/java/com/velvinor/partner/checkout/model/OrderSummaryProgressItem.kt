/*
 * Acts as the single progress entry in an order summary list, matched by type alone, so any two
 * references are the same item.
 */
package com.velvinor.partner.checkout.model

object OrderSummaryProgressItem: OrderSummaryItem {
    override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
        return otherItem is OrderSummaryProgressItem
    }

    override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
        return otherItem is OrderSummaryProgressItem && otherItem == this
    }
}
