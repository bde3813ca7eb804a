/*
 * Closes the pay-on-delivery dialog when its dismiss control is tapped.
 */
package com.velvinor.partner.payment

import android.view.View

class PaymentOnDeliveryDismissClickListener(
    private val fragment: PaymentOnDeliveryDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
