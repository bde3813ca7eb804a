/*
 * On click, opens the payment screen through the fragment's navigation helper, using the main
 * navigation controller.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.view.View

class PaymentsNavigateClickListener(private val fragment: PaymentsFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        fragment.navigation.navigateToPayment(fragment.findMainNavController())
    }
}
