/*
 * Turns the pod callback into a no-argument click that always passes false.
 */
package com.velvinor.partner.payment.delegate

class PaymentOnDeliveryDisabledWhyClick(
    val onPodAction: (show: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPodAction(false)
    }
}
