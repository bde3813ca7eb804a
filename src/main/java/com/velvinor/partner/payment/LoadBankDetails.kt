/*
 * Fills _bankDetails with the payment screen's item list. It shows an error item for Failure and a
 * loading item for Loading. For Success it shows an amount item, a bank subheading and the entries
 * from mapBankDetails. Collection runs in viewModelScope, so each new emission from the repository
 * flows replaces the list until the job ends.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.payment.model.PaymentAmountItem
import com.velvinor.partner.payment.model.PaymentErrorItem
import com.velvinor.partner.payment.model.PaymentLoadingItem
import com.velvinor.partner.payment.model.PaymentSubHeadItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

fun PaymentViewModel.loadBankDetails() = viewModelScope.launch {
    // With an order id, the amount is orderValue. Without one, the bank flow is combined with the
    // closing-balance flow, and the list is rebuilt whenever either emits. The amount falls back
    // to 0f when the balance is not Success or its data is null, so a Loading balance shows 0.
    if (orderId != null) {
        paymentRepository.getBankDetails().collect { bankDetails ->
            val paymentData = when (bankDetails) {
                is Failure -> listOf(PaymentErrorItem(bankDetails.failureType))
                is Loading -> listOf(PaymentLoadingItem)
                is Success ->
                    listOf(
                        PaymentAmountItem(orderValue),
                        PaymentSubHeadItem(R.string.payment_method_bank),
                        *mapBankDetails(bankDetails.data).toTypedArray()
                    )
            }
            // postValue hands the list to observers on the main thread later, so quick successive
            // emissions can collapse into the latest list.
            _bankDetails.postValue(paymentData)
        }
    } else {
        // Without an order, the closing balance is shown as the amount.
        combine(
            paymentRepository.getBankDetails(),
            orderRepository.getClosingBalance()
        ) { bankDetails, amount ->
            when (bankDetails) {
                is Failure -> listOf(PaymentErrorItem(bankDetails.failureType))
                is Loading -> listOf(PaymentLoadingItem)
                is Success ->
                    listOf(
                        PaymentAmountItem(if (amount is Success) amount.data?.closingBalance ?: 0f else 0f),
                        PaymentSubHeadItem(R.string.payment_method_bank),
                        *mapBankDetails(bankDetails.data).toTypedArray()
                    )
            }
        }.collect { _bankDetails.value = it }
    }
}
