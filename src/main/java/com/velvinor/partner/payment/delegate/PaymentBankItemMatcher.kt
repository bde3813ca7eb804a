/*
 * Matches bank rows by type only; the list and position arguments are not consulted.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentBankItem
import com.velvinor.partner.payment.model.PaymentItem

object PaymentBankItemMatcher : (PaymentItem, List<PaymentItem>, Int) -> Boolean by ( { item, _, _ ->
    item is PaymentBankItem
})
