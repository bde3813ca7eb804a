package `in`.pelravex.lending.od.screens.cashfree.viewmodel

import androidx.lifecycle.ViewModel
import `in`.pelravex.lending.core.app.CoreApp

/**
 * The overdraft payment page for a kind of payment ("full", "min_amount", custom) and an amount,
 * on the lending backend's host.
 */
class CashFreeViewModel : ViewModel() {

    fun getPaymentUrl(paymentType: String, amount: Long): String =
        CoreApp.coreComponent.retrofit().baseUrl().newBuilder()
            .addPathSegments("v1/overdraft/payment/page")
            .addQueryParameter("paymentType", paymentType)
            .addQueryParameter("amount", amount.toString())
            .build()
            .toString()
}
