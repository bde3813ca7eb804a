package `in`.pelravex.lending.dashboard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import `in`.pelravex.lending.core.constants.ConstantKt
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.dashboard.network.LoanSummary
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

import kotlinx.coroutines.launch

/**
 * The dashboard home: the loan summary, the customer's current module and loans, and the journey
 * flags that the home screen keeps in the SDK's preferences.
 */
class PelraVexHomeViewModel : ViewModel() {

    /** The loan type the SDK was set up with (LendingCorePref). */
    class LendingConfig(private val pref: LendingCorePref) {
        val lendingLoanType: String?
            get() = pref.getLendingLoanType()
    }

    private val service = DashboardModule.dashboardService()

    private val pref = DashboardModule.pref()

    private var currentModuleName = ModuleNames.FRESH

    private var moduleType: String? = null

    private var loanAmount: Double? = null

    private val selectedLoan = MutableLiveData<Loan>()

    private val moduleInfo = MutableLiveData<DataResult<CurrentModuleInfo>>()

    val offerWaiting = MutableLiveData(false)

    val offerFailed = MutableLiveData(false)

    val disbursalWaiting = MutableLiveData(false)

    init {
        refreshStatus()
    }

    fun lendingConfig(): LendingConfig = LendingConfig(pref)

    fun currentModuleName(): ModuleNames = currentModuleName

    fun setCurrentModuleName(moduleName: ModuleNames) {
        currentModuleName = moduleName
    }

    fun moduleType(): String? = moduleType

    fun setModuleType(type: String) {
        moduleType = type
    }

    fun isCreditLoan(): Boolean = pref.getLendingLoanType() == ConstantKt.PELRAVEX_LENDING_TYPE_CREDIT_LINE

    /** A credit line offered on a loan journey: the backend names it as the module's loan type. */
    fun isCreditOffer(): Boolean =
        (moduleInfo.value as? DataResult.Success)?.data?.loanType == ConstantKt.PELRAVEX_LENDING_TYPE_CREDIT_LINE

    fun loanSummary(): LiveData<DataResult<LoanSummary>> = liveData { emit(service.getLoanSummary().getResult()) }

    fun userDetails(): LiveData<DataResult<UserDetails>> = liveData { emit(service.getUserDetails().getResult()) }

    fun currentModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = moduleInfo

    /** Asks the backend for the current module again; currentModuleInfo() then gives the answer. */
    fun refreshStatus() {
        viewModelScope.launch { moduleInfo.value = service.getModuleInfo().getResult() }
    }

    fun loanList(): LiveData<DataResult<List<Loan>>> = liveData { emit(service.getLoanList().getResult()) }

    fun selectedLoan(): LiveData<Loan> = selectedLoan

    /** The offer of the selected loan application. */
    fun approvedLoan(): LiveData<DataResult<ApprovedLoan>> = liveData {
        val loan = selectedLoan.value
        if (loan == null) emit(DataResult.failure(Exception("No loan application selected")))
        else emit(service.getApprovedLoan(loan.loanApplicationID).getResult())
    }

    fun applyLoan(): LiveData<DataResult<Message>> = liveData { emit(service.applyLoan().getResult()) }

    /** Asks for the KYC to be checked again; emits once the backend has answered. */
    fun kycRetry(): LiveData<Unit> = liveData {
        service.retryKyc().getResult()
        emit(Unit)
    }

    /** Whether the application is being processed (LendingCorePref). */
    fun updateStatus(processing: Boolean) {
        pref.setApplicationAnalysing(processing)
    }

    fun setWaitMessage(title: String, description: String) {
        pref.setAwaitStateTitle(title)
        pref.setAwaitStateDescription(description)
    }

    fun setOfferWaiting(waiting: Boolean) {
        offerWaiting.value = waiting
    }

    fun setOfferFailed(failed: Boolean) {
        offerFailed.value = failed
    }

    fun setDisbursalWaiting(waiting: Boolean) {
        disbursalWaiting.value = waiting
    }

    fun onLoanSuccess() {
        pref.setLoanApproved(true)
        pref.setLoanJourneyCompleted(true)
    }

    fun setLoanAmount(amount: Double) {
        loanAmount = amount
    }

    /** The banner's line under the greeting: the loan's amount and lender once they are known. */
    fun bannerDescription(lenderName: String?): String {
        val amount = loanAmount ?: return "Complete the steps below to get your loan."
        return if (lenderName.isNullOrEmpty()) "Your loan of <b>${amount.toAmountString()}</b> is on its way."
        else "Your loan of <b>${amount.toAmountString()}</b> from <b>$lenderName</b> is on its way."
    }
}
