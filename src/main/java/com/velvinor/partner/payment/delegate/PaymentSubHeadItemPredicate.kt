/*
 * Picks the sub-head delegate for a payment list entry. Only PaymentSubHeadItem instances match,
 * whatever the list or position.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentSubHeadItem

internal object PaymentSubHeadItemPredicate: (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, items: List<PaymentItem>, position: Int) = item is PaymentSubHeadItem
}
