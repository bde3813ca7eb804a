/*
 * Picks the price-details delegate for a payment list entry. Only PaymentPriceDetailsItem
 * instances match, whatever the list or position.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentPriceDetailsItem

internal object PaymentPriceDetailsItemPredicate: (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, items: List<PaymentItem>, position: Int) = item is PaymentPriceDetailsItem
}
