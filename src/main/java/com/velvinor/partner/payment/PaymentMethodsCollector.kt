/*
 * Posts each built list of payment items to the view model's _paymentMethods, replacing the shown
 * list.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.payment.model.PaymentItem
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodsCollector(private val viewModel: PaymentViewModel) : FlowCollector<List<PaymentItem>> {
    override suspend fun emit(value: List<PaymentItem>) {
        viewModel._paymentMethods.postValue(value)
    }

}
