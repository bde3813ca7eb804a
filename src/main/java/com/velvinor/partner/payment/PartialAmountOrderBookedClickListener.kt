/*
 * Marks the payment as confirmed before opening the order-booked screen, which reads
 * isPaymentConfirmed to show the paid label and amount.
 */
package com.velvinor.partner.payment

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class PartialAmountOrderBookedClickListener(
        private val fragment: PartialAmountFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.isPaymentConfirmed = true
        fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
    }
}
