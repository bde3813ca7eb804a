/*
 * Sends the user home from the payment confirmation screen through the fragment's own
 * navigateToHome.
 */
package com.velvinor.partner.payment

import android.view.View

class PaymentConfirmationHomeClickListener(
    private val fragment: PaymentConfirmationFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigateToHome()
    }
}
