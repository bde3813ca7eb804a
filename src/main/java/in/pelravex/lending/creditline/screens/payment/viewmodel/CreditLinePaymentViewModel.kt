package `in`.pelravex.lending.creditline.screens.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.creditline.network.CreditLineApiService
import `in`.pelravex.lending.creditline.remote.CreditLineSummary
import `in`.pelravex.lending.creditline.remote.TransactionsResponse
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The credit-line dashboard: the line's limits, the journey's module (booster and auto-pay
 * states), the transactions, and the purchase amount the partner app handed in.
 */
class CreditLinePaymentViewModel : ViewModel() {

    private val service: CreditLineApiService =
        CoreApp.coreComponent.retrofit().create(CreditLineApiService::class.java)
    private val pref: LendingCorePref = CoreApp.coreComponent.pref()

    private var autoPayState: String = "NA"

    fun creditLimitLiveData(): LiveData<DataResult<CreditLineSummary>> = liveData {
        emit(service.getCreditLineSummary().getResult())
    }

    fun moduleInfoLiveData(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        emit(service.fetchModuleData().getResult())
    }

    fun transactionsLiveData(): LiveData<DataResult<TransactionsResponse>> = liveData {
        emit(service.getTransactions().getResult())
    }

    /** The amount of the purchase to pay by credit line; 0 when none was handed in. */
    fun payableAmount(): Double = pref.getCreditLineAmount().toDouble()

    fun autoPayState(): String = autoPayState

    fun updateAutoPayState(state: String) {
        autoPayState = state
    }
}
