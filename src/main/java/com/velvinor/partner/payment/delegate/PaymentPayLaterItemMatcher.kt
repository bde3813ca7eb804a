/*
 * Answers false for every item, list and position, so no entry is ever matched to this row.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem

internal object PaymentPayLaterItemMatcher : (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(
        payment_item: PaymentItem,
        payment_item_list: List<PaymentItem>,
        position: Int
    ) = false
}
