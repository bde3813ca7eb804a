package `in`.pelravex.lending.creditline.screens.cashfree.viewmodel

import androidx.lifecycle.ViewModel
import `in`.pelravex.lending.core.app.CoreApp

/**
 * The payment page of a credit-line instalment, on the lending backend's host.
 */
class CashfreeViewModel : ViewModel() {

    fun getUrl(loanPaymentId: String): String =
        CoreApp.coreComponent.retrofit().baseUrl().newBuilder()
            .addPathSegments("v1/creditline/repay/page")
            .addQueryParameter("loanPaymentID", loanPaymentId)
            .build()
            .toString()
}
