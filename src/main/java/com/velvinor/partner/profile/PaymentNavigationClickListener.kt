/*
 * On each click, opens the payment screen through the main navigation controller, passing null as
 * the second argument.
 */
package com.velvinor.partner.profile

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class PaymentNavigationClickListener(private val fragment: ProfileFinanceFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigation.navigateToPayment(fragment.findMainNavController(), null)
    }

}
