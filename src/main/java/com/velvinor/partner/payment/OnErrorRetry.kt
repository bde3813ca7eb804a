/*
 * Error-button callback that dismisses the error layout and asks the shared view model to reload
 * order details.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.error.ErrorLayout

internal class OnErrorRetry(
    private val fragment: OrderBookedFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()

        fragment.viewModel.getOrderDetails()
    }

}
