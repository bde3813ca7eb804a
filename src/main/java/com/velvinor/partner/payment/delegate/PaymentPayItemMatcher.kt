/*
 * Matches a list entry to the pay row by type alone. The list and position are ignored and never
 * affect the result.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentPayItem

internal object PaymentPayItemMatcher : (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(
        payment_item: PaymentItem,
        payment_item_list: List<PaymentItem>,
        position: Int
    ) = payment_item is PaymentPayItem
}
