/*
 * Reacts to the result code returned by the PelraVex credit flow. The payment methods are reloaded
 * for every result before the code is checked. Each listed code then combines a status update, an
 * analytics log and navigation in its own way, and codes that are not listed do nothing more.
 */
package com.velvinor.partner.payment

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

/**
 * Handles the result code returned by the PelraVex credit flow.
 */
class MethodsPelraVexResultCallback(
    private val fragment: MethodsFragment
) : ActivityResultCallback<String?> {

    override fun onActivityResult(result: String?) {
        fragment.viewModel.getPaymentsMethods()
        when (result) {
            "CL200" -> {
                // CL200 marks the payment as confirmed and reports success. With nothing pending
                // it opens order-booked; otherwise it opens partial payment through the main nav
                // controller rather than the fragment's own.
                fragment.viewModel.isPaymentConfirmed = true
                fragment.analyticsService.logPelraVexOrderPaymentStatus(
                    AnalyticsService.PelraVexPaymentStatus.SUCCESS,
                    fragment.viewModel.pelravexPaidAmount.toDouble(),
                    fragment.viewModel.orderId.toString()
                )
                fragment.viewModel.updatePelraVexPaymentStatus(true)
                // The exact comparison with 0f sends any leftover amount, however small, to
                // partial payment.
                if (fragment.viewModel.pendingAmount == 0f) {
                    fragment.viewModel.isPaymentConfirmed = true
                    fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
                } else {
                    fragment.navigation.navigateToPartialPayment(fragment.findMainNavController())
                }
            }
            "CL500" -> {
                // CL500 records the failure and still opens order-booked, leaving
                // isPaymentConfirmed unchanged.
                fragment.viewModel.updatePelraVexPaymentStatus(false)
                fragment.analyticsService.logPelraVexOrderPaymentStatus(
                    AnalyticsService.PelraVexPaymentStatus.FAILED,
                    fragment.viewModel.pelravexPaidAmount.toDouble(),
                    fragment.viewModel.orderId.toString()
                )
                fragment.navigation.navigateToOrderBooked(NavHostFragment.findNavController(fragment))
            }
            "MW500" -> {
                // MW500 only logs a cancellation and stays on this screen.
                fragment.analyticsService.logPelraVexOrderPaymentStatus(
                    AnalyticsService.PelraVexPaymentStatus.CANCELLED,
                    fragment.viewModel.pelravexPaidAmount.toDouble(),
                    fragment.viewModel.orderId.toString()
                )
            }
            // A null result or MW400 gets a generic error toast and nothing else.
            null, "MW400" -> {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_fatal_message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
