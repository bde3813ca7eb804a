/*
 * On click, reports the move to payment-method selection with the order id and amount, then opens
 * payment on the main navigation controller. Both values are fields that the order-details
 * observer sets on the fragment.
 */
package com.velvinor.partner.checkout

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

/**
 * Proceeds to the payment of the confirmed order
 */
internal class ConfirmationNextClickListener(
    private val fragment: ConfirmationFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.analyticsService.onProceedToSelectPaymentMethod(
            fragment.orderId,
            fragment.orderAmount
        )
        fragment.navigation.navigateToPayment(fragment.findMainNavController(), fragment.orderId)
    }
}
