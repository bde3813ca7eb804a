/*
 * Starts an online payment from the amount screen: it stores the entered amount in the view model,
 * prepares a Razorpay payment and observes that call with AmountOnlinePaymentObserver.
 */
package com.velvinor.partner.payment

import android.view.View
import android.widget.Toast
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.showToast
import com.ocd.salesbee.R
import com.velvinor.partner.domain.PaymentMethod
import timber.log.Timber

class AmountPayClickListener(
    private val fragment: AmountFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            view.hideKeyboard()

            // toFloat throws on an empty or non-numeric field, and the catch turns that or any
            // other exception into a toast and a log entry.
            fragment.viewModel.payAmount = fragment.binding.amount.text.toString().toFloat()
            val onlinePaymentCall = fragment.viewModel.prepareOnlinePayment(PaymentMethod.RAZORPAY, false)
            onlinePaymentCall.observe(fragment.viewLifecycleOwner, AmountOnlinePaymentObserver(onlinePaymentCall, fragment))

        } catch (e: Exception) {
            fragment.showToast(R.string.error_fatal_message, Toast.LENGTH_SHORT)
            Timber.e(e)
        }
    }
}
