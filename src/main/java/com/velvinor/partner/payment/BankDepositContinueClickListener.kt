/*
 * Leaves the bank deposit screen: without an order id it returns home, and with one it continues
 * to the order-booked screen.
 */
package com.velvinor.partner.payment

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class BankDepositContinueClickListener(
    private val fragment: BankDepositFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.viewModel.orderId == null) {
            fragment.navigation.navigateToHome(fragment.requireContext())
        } else {
            fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
        }
    }
}
