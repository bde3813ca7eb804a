package `in`.pelravex.lending.payment.screens.payment.viewmodel

import androidx.lifecycle.ViewModel
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref

/**
 * The payment page of the instalment chosen on the repayment screen (its id is kept in the
 * lending preferences), on the lending backend's host.
 */
class CashFreePaymentViewModel : ViewModel() {

    private val pref: LendingCorePref = CoreApp.coreComponent.pref()

    val url: String
        get() = CoreApp.coreComponent.retrofit().baseUrl().newBuilder()
            .addPathSegments("v1/repayment/page")
            .addQueryParameter("loanPaymentID", pref.getPaymentID())
            .build()
            .toString()
}
