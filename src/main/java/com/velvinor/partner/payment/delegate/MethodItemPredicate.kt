/*
 * Matches payment method entries by type alone, so every PaymentMethodItem goes to this delegate
 * regardless of its position.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentMethodItem

object MethodItemPredicate :
    (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, items: List<PaymentItem>, position: Int): Boolean {
        return item is PaymentMethodItem
    }
}
