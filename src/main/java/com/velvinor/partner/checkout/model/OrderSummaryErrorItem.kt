/*
 * Order-summary failure row: one error slot whatever the cause, but a change of failure type
 * counts as changed content and causes a rebind.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.partner.domain.FailureType

data class OrderSummaryErrorItem(val failureType: FailureType) : OrderSummaryItem {
  override fun isSameContent(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryErrorItem && otherItem.failureType == failureType
  }

  override fun isSameItem(otherItem: OrderSummaryItem): Boolean {
    return otherItem is OrderSummaryErrorItem
  }
}
