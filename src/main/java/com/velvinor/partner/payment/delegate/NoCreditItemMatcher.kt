/*
 * Picks the no-credit delegate for a list entry by its type alone. The payload list and the
 * position are ignored.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentNoCreditItem

object NoCreditItemMatcher : (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, payloads: List<PaymentItem>, index: Int): Boolean {
        return item is PaymentNoCreditItem
    }
}
