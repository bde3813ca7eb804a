/*
 * Maps the online payment outcome on the partial amount screen to navigation and ignores null
 * results.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.velvinor.partner.domain.FailureType

class PartialAmountResultObserver(
        private val fragment: PartialAmountFragment
) : Observer<OnlinePaymentResult?> {

    override fun onChanged(onlinePaymentResult: OnlinePaymentResult?) {
        onlinePaymentResult?.let {
            when (it.status) {
                // Success and any other failure both reach the booked screen. Only a network error
                // stays here.
                OnlinePaymentResult.Status.SUCCESS -> {
                    fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
                }
                OnlinePaymentResult.Status.NETWORK_ERROR -> {
                    // Unlike on the amount screen, no confirmation flag is set here for either
                    // outcome.
                    fragment.showError(FailureType.RETRY)
                }
                else -> {
                    fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
                }
            }
        }
    }
}
