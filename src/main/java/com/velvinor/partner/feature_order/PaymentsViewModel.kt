/*
 * Turns the payment repository's resource stream into list items for the paid-orders screen, and
 * pairs the latest payments with the profile for export. loadPaidOrders is started from init. It
 * collects payments into _paidOrders and copies non-empty lists into paymentsFlow.
 * loadPaymentDataToExport combines that flow with the profile stream and writes the result into a
 * LiveData owned by the caller. An export started before any payments arrive sees the empty
 * starting list.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Payment
import com.velvinor.partner.domain.PaymentRepository
import com.velvinor.partner.domain.PaymentSorting
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_order.model.OrdersEmptyItem
import com.velvinor.partner.feature_order.model.OrdersErrorItem
import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.OrdersLoadingItem
import com.velvinor.partner.feature_order.model.PaidOrdersItem
import com.velvinor.partner.feature_order.model.PaymentListExportData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PaymentsViewModel(
    private val profileRepository: ProfileRepository,
    private val paymentRepository: PaymentRepository,
    private val appSettings: AppSettings,
) : ViewModel() {

    /**
     * Public and mutable. It holds one list of row items: a single error, loading or empty row, or
     * one row per payment.
     */
    val _paidOrders = MutableLiveData<List<OrdersItem>>()

    /**
     * Kept so that a reload can cancel the previous collection; otherwise two collectors could
     * both write _paidOrders.
     */
    private var loadOrdersJob: Job? = null
    private val paymentsFlow = MutableStateFlow(emptyList<Payment>())

    // Runs after the properties above are initialized.
    init {
        // Loading begins as soon as the ViewModel is created, alongside the reset of the order
        // notification count.
        loadPaidOrders()
        viewModelScope.launch {
            appSettings.clearOrderNotificationCount()
        }
    }

    fun loadPaidOrders() {
        val sorting = PaymentSorting()
        // Cancelling first means only the stream from the newest call updates the list.
        loadOrdersJob?.cancel()
        loadOrdersJob = viewModelScope.launch {
            paymentRepository
                .getPayments(sorting)
                .collect {
                    // Setting value must happen on the main thread, which holds here because
                    // viewModelScope dispatches on Main.
                    _paidOrders.value = when (it) {
                        is Failure -> listOf(OrdersErrorItem(it.failureType))
                        is Loading -> listOf(OrdersLoadingItem)
                        is Success -> {
                            val payments = it.data
                            if (payments.isEmpty()) {
                                listOf(
                                    OrdersEmptyItem(
                                        R.string.orders_payment_empty_title,
                                        R.string.orders_payment_empty_message
                                    )
                                )
                            } else {
                                // Only non-empty results reach paymentsFlow, so an empty success
                                // leaves the export with the previous list.
                                paymentsFlow.value = payments
                                payments.map { item ->
                                    PaidOrdersItem(item)
                                }
                            }
                        }
                    }
                }
        }
    }

    fun loadPaymentDataToExport(paymentListExportDataLiveData: MutableLiveData<Resource<PaymentListExportData>>) {
        viewModelScope.launch {
            // Each call starts another collection that lives until the ViewModel is cleared.
            // combine emits again whenever either the profile or the payment list changes.
            profileRepository
                .getProfile(false)
                .combine(paymentsFlow) { profileResource, paymentsData ->
                    when (profileResource) {
                        is Failure -> Failure(FailureType.FATAL)
                        is Loading -> Loading<PaymentListExportData>()
                        is Success -> {
                            val paymentListExportData =
                                PaymentListExportData(profileResource.data.companyName, paymentsData)
                            Success(paymentListExportData)
                        }
                    }
                }.collect {
                    paymentListExportDataLiveData.value = it
                }
        }
    }
}
