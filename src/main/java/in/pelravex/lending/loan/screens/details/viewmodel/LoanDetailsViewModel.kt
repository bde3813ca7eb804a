/*
 * Fetches the approved offers into approvedLoans and submits the acceptance of one. The screen
 * must set the amount, consent text and location before calling submitLoan, because the request
 * reads whatever those fields hold at that moment. If they were never set, it sends 0.0, null and
 * null. submitLoan and getModuleInfo each return a new LiveData whose call runs only once it is
 * observed.
 */
package `in`.pelravex.lending.loan.screens.details.viewmodel

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.constants.ConstantKt
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.loan.screens.details.module.LoanDetailsModule
import `in`.pelravex.lending.loan.screens.details.network.SubmitLoanRequest

import kotlinx.coroutines.launch

/**
 * The loan offer screen's state: the approved offers fetched from the backend, and the amount,
 * consent and location that go with the acceptance of one.
 */
class LoanDetailsViewModel : ViewModel() {

    private val service = LoanDetailsModule().providesLoanDetailsService()

    private val pref = CoreApp.coreComponent.pref()

    private val _approvedLoans = MutableLiveData<DataResult<List<ApprovedLoan>>>()
    val approvedLoans: LiveData<DataResult<List<ApprovedLoan>>> = _approvedLoans

    private var amount = 0.0
    private var consentText: String? = null
    private var location: Location? = null

    fun fetchLoan() {
        // Assigning value needs the main thread, so fetchLoan must be called from it. Observers
        // see two values per fetch: the loading state, then the call's success or failure,
        // assigned back on viewModelScope's main-thread dispatcher.
        _approvedLoans.value = DataResult.loading(true)
        viewModelScope.launch { _approvedLoans.value = service.getApprovedLoans().getResult() }
    }

    /**
     * The header wording depends on the loan type stored in preferences; any type other than the
     * credit line gets the loan wording.
     */
    fun getHeaderText(): String =
        if (pref.getLendingLoanType() == ConstantKt.PELRAVEX_LENDING_TYPE_CREDIT_LINE) "Your credit line offer"
        else "Your loan offer"

    fun updateLocation(location: Location) {
        this.location = location
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setConsentText(consentText: String?) {
        this.consentText = consentText
    }

    /**
     * A null location sends null latitude and longitude. Each call builds a separate liveData
     * block, so two observed calls send the acceptance twice.
     */
    fun submitLoan(loanOfferId: String): LiveData<DataResult<Message>> = liveData {
        emit(
            service.submitLoan(
                SubmitLoanRequest(loanOfferId, amount, consentText, location?.latitude, location?.longitude)
            ).getResult()
        )
    }

    fun getModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        emit(service.getModuleInfo().getResult())
    }
}
