/*
 * Starts a partial online payment. The entered amount is stored in the view model, and a Razorpay
 * payment is prepared with true as the second argument, where the amount screen passes false.
 * PartialAmountOnlinePaymentObserver then opens checkout.
 */
package com.velvinor.partner.payment

import android.view.View
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.partner.domain.PaymentMethod

class PartialAmountPayClickListener(
        private val fragment: PartialAmountFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.hideKeyboard()

        // An empty or malformed amount cannot be paid
        val amount = fragment.binding.amount.text.toString().toFloatOrNull() ?: return
        fragment.viewModel.payAmount = amount
        val onlinePaymentCall = fragment.viewModel.prepareOnlinePayment(PaymentMethod.RAZORPAY, true)
        onlinePaymentCall.observe(fragment.viewLifecycleOwner, PartialAmountOnlinePaymentObserver(onlinePaymentCall, fragment))
    }
}
