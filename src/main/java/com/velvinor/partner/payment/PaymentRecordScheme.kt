/*
 * Wraps a known payment id as an OrderIdScheme whose id is that value and whose two key properties
 * are always empty.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.domain.OrderIdScheme

class PaymentRecordScheme(private val paymentId: String) : OrderIdScheme {
    override val id: String
        get() = paymentId
    override val razorPayKey: String
        get() = ""
    override val razorPayOrderId: String
        get() = ""
}
