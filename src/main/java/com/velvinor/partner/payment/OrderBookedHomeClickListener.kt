/*
 * Returns from the order-booked screen to home, using the fragment's context.
 */
package com.velvinor.partner.payment

import android.view.View

class OrderBookedHomeClickListener(
    private val fragment: OrderBookedFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigation.navigateToHome(fragment.requireContext())
    }
}
