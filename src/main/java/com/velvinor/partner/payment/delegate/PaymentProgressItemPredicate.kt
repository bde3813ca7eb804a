/*
 * Picks the progress delegate for a payment list entry. Only PaymentProgressItem instances match,
 * whatever the list or position.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentProgressItem

internal object PaymentProgressItemPredicate: (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, items: List<PaymentItem>, position: Int) = item is PaymentProgressItem
}
