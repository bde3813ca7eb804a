/*
 * Turns a no-argument click into onPODAction called with true.
 */
package com.velvinor.partner.payment.delegate

class PodActionClick(
    private val onPODAction: (isPAYOn: Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onPODAction(true)
    }
}
