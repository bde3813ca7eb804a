/*
 * Wraps each BankDetailsService call in a LiveData that sends the request when observed and emits
 * its one DataResult.
 */
package `in`.pelravex.bankpennydrop.screens.bankdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.bankpennydrop.models.PennyDropRequest
import `in`.pelravex.bankpennydrop.network.BankDetailsService
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The bank account screen's calls: the saved account, the IFSC lookup, the penny drop, the next module. */
class BankDetailsViewModel : ViewModel() {

    /**
     * Built from the core component's shared Retrofit, so these calls go through the core network
     * setup.
     */
    private val service = CoreApp.coreComponent.retrofit().create(BankDetailsService::class.java)

    fun lendingPreferences(): LendingCorePref = CoreApp.coreComponent.pref()

    /**
     * Typed as DataResult<Any>, so an observer casts the data to the call's model, which here is
     * BankAccountDetails. Each call to any of these methods starts a new request.
     */
    fun bankDetails(): LiveData<DataResult<Any>> = liveData { emit(service.getBankDetails().getResult()) }

    fun ifscDetails(ifsc: String): LiveData<DataResult<Any>> = liveData { emit(service.getIfscDetails(ifsc).getResult()) }

    fun pennyDrop(request: PennyDropRequest): LiveData<DataResult<Any>> = liveData { emit(service.pennyDrop(request).getResult()) }

    fun currentModule(): LiveData<DataResult<Any>> = liveData { emit(service.getModuleInfo().getResult()) }
}
