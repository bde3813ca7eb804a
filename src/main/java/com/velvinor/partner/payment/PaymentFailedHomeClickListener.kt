/*
 * Returns home from the payment failed screen through the fragment's navigateToHome.
 */
package com.velvinor.partner.payment

import android.view.View

class PaymentFailedHomeClickListener(
    private val fragment: PaymentFailedFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.navigateToHome()
    }
}
