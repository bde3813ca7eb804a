/*
 * Error-button callback that closes the order-booked fragment's whole hosting activity when
 * pressed.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.error.ErrorLayout

internal class OnErrorFinishActivity(
    private val fragment: OrderBookedFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        fragment.requireActivity().finish()
    }

}
