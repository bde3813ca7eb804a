package `in`.pelravex.lending.od.screens.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.od.network.OdApiService

/**
 * The overdraft dashboard: the loans, the limit, the journey's module (booster and auto-pay
 * states), the bill and the ledger, and the amount the partner app asked to draw.
 */
class DashboardViewModel : ViewModel() {

    private val service: OdApiService =
        CoreApp.coreComponent.retrofit().create(OdApiService::class.java)
    private val pref: LendingCorePref = CoreApp.coreComponent.pref()

    private var autoPayState: String = "NA"

    fun getLoans(): LiveData<DataResult<*>> = liveData { emit(service.getLoans().getResult()) }

    fun getCreditSummary(): LiveData<DataResult<*>> =
        liveData { emit(service.getCreditSummary().getResult()) }

    fun getModuleInfo(): LiveData<DataResult<*>> =
        liveData { emit(service.fetchModuleData().getResult()) }

    fun getBill(): LiveData<DataResult<*>> = liveData { emit(service.getBill().getResult()) }

    fun getLedgerEntries(): LiveData<DataResult<*>> =
        liveData { emit(service.getLedgerEntries().getResult()) }

    /** The amount to draw that the partner app handed in; 0 when none. */
    fun getRequestedAmount(): Double = pref.getCreditLineAmount().toDouble()

    fun getPreferences(): LendingCorePref = pref

    fun getAutoPayState(): String = autoPayState

    fun setAutoPayState(state: String) {
        autoPayState = state
    }
}
