/*
 * Turns the online payment outcome on the amount screen into navigation. Without an order
 * (fragment.orderId null), it opens the successful or failed payment screen. With an order, it
 * records on the view model whether the payment was confirmed and opens the order-booked screen in
 * either case. A network error keeps the user here with a retry error.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.PaymentNavigation

class AmountPaymentResultObserver(
    private val fragment: AmountFragment
) : Observer<OnlinePaymentResult?> {

    override fun onChanged(onlinePaymentResult: OnlinePaymentResult?) {
        val currentScreen = PaymentNavigation.CurrentScreen.AMOUNT
        onlinePaymentResult?.let {
            when (it.status) {
                OnlinePaymentResult.Status.SUCCESS -> {
                    if (fragment.orderId == null) {
                        // payAmount!! throws if the amount was never set by the pay button.
                        fragment.navigation.navigateToSuccessfulPayment(
                            NavHostFragment.findNavController(fragment),
                            fragment.viewModel.payAmount!!,
                            currentScreen,
                            "RazorPay"
                        )
                    } else {
                        // OrderBookedDetailsObserver reads isPaymentConfirmed to choose between
                        // the paid and to-pay label and amount.
                        fragment.viewModel.isPaymentConfirmed = true
                        fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
                    }
                }
                OnlinePaymentResult.Status.NETWORK_ERROR -> {
                    fragment.showError(FailureType.RETRY)
                }
                else -> {
                    // Every status other than SUCCESS and NETWORK_ERROR is treated as a failed
                    // payment.
                    if (fragment.orderId == null) {
                        fragment.navigation.navigateToFailedPayment(NavHostFragment.findNavController(fragment), currentScreen)
                    } else {
                        fragment.viewModel.isPaymentConfirmed = false
                        fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
                    }
                }
            }
        }
    }
}
