/*
 * Claims a list entry for the loading delegate purely by its type; the list and position are
 * ignored.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentLoadingItem

object LoadingItemPredicate :
    (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, items: List<PaymentItem>, position: Int): Boolean {
        return item is PaymentLoadingItem
    }
}
