/*
 * Acts on the Proceed tap on the payment methods screen. It maps the selected method to an
 * analytics method and performs that method's step: navigating, creating a payment record, or
 * loading PelraVex details. It then reports the method to Firebase and MoEngage. A missing
 * selection throws, and the empty else branch leaves paymentMethod null, so nothing is reported
 * for it.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.navigation.PaymentNavigation

class MethodsProceedClickListener(
    private val fragment: MethodsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentScreen = PaymentNavigation.CurrentScreen.CHECKOUT
        // A null selectedMethod throws IllegalArgumentException rather than ignoring the tap.
        val selectedMethod = fragment.viewModel.selectedMethod ?: throw IllegalArgumentException("Not method selected for Payment")
        var paymentMethod: AnalyticsService.PaymentMethod? = null
        when (selectedMethod) {
            PaymentMethod.ONLINE -> {
                paymentMethod = AnalyticsService.PaymentMethod.ONLINE
                fragment.navigation.navigateToAmountFragment(NavHostFragment.findNavController(fragment), currentScreen)
            }
            PaymentMethod.BANK_DEPOSIT -> {
                paymentMethod = AnalyticsService.PaymentMethod.BANK_DEPOSIT
                // Bank deposit, pay on delivery and OTHERS each create a payment record before
                // navigating, while ONLINE creates none here.
                fragment.viewModel.createPaymentRecord(PaymentMethod.BANK_DEPOSIT)
                fragment.navigation.navigateToBankDeposit(NavHostFragment.findNavController(fragment), currentScreen)
            }
            PaymentMethod.VELVINOR_CREDIT -> {
                paymentMethod = AnalyticsService.PaymentMethod.VELVINOR_CREDIT
                // The credit flow needs an order and a positive order value, and failing either
                // check throws. The negated comparison also rejects NaN, because NaN > 0f is
                // false.
                if (fragment.viewModel.orderId == null) {
                    throw IllegalArgumentException("Can not launch PelraVex Credit flow for null orderId")
                }
                if (!(fragment.viewModel.orderValue > 0f)) {
                    throw IllegalArgumentException("Can not launch PelraVex Credit flow for null amount")
                }
                // MethodsPelraVexDetailsObserver does not remove itself, so it keeps reacting to
                // later emissions of this LiveData while the view lives.
                val loadDetailsResult = fragment.viewModel.getPelraVexDetails()
                // The observer launches the PelraVex flow once the details arrive.
                loadDetailsResult.observe(fragment.viewLifecycleOwner, MethodsPelraVexDetailsObserver(fragment))
            }
            PaymentMethod.PAY_ON_DELIVERY -> {
                paymentMethod = AnalyticsService.PaymentMethod.PAY_ON_DELIVERY
                fragment.viewModel.createPaymentRecord(PaymentMethod.PAY_ON_DELIVERY)
                fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
            }
            PaymentMethod.OTHERS -> {
                // OTHERS is reported to analytics as INSTANT_CREDIT.
                paymentMethod = AnalyticsService.PaymentMethod.INSTANT_CREDIT
                fragment.viewModel.createPaymentRecord(PaymentMethod.OTHERS)
                fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
            }
            else -> {
            }
        }
        // A branch that throws leaves onClick before this point, so nothing is reported for a
        // failed credit check.
        paymentMethod?.let { method ->
            // Reports the chosen payment method to Firebase and MoEngage
            val analyticsService = fragment.analyticsService
            val bundle = Bundle()
            // The same event name and key go to both services, with method.method as the value
            // sent.
            bundle.putString("payment_method", method.method)
            analyticsService.firebaseAnalytics.logEvent("proceed_to_payment", bundle)
            val properties = Properties()
            properties.addAttribute("payment_method", method.method)
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("proceed_to_payment", properties)
        }
    }
}
