/*
 * Does nothing on bind, whatever payloads arrive. Because it holds no state, a single object
 * serves every sub-head holder.
 */
package com.velvinor.partner.payment.delegate

internal object PaymentSubHeadItemBindAction: (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) = Unit
}
