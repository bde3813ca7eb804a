package `in`.pelravex.lending.esign.screens.loanapproved.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.esign.di.SignComponentImpl
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The approval screen: the approved loan, the account it is paid into, and the kind of loan
 * (a credit line needs AutoPay, an overdraft does not; term loans show the bank account).
 */
class LoanApprovedViewModel : ViewModel() {

    private val repo = SignComponentImpl.repository()
    private var loanType: String? = null

    /** Reads the loan type the journey stored. */
    fun loadLoanState() {
        loanType = CoreApp.coreComponent.pref().getLendingLoanType()
    }

    fun isCreditLineWithAutoPay(): Boolean = loanType == "credit_line"

    fun isCreditLineWithoutAutoPay(): Boolean = loanType == "overdraft"

    fun getCurrentModuleInfo(): LiveData<DataResult<*>> = liveData { emit(repo.fetchModuleData()) }

    fun getAccountDetails(): LiveData<DataResult<*>> = liveData { emit(repo.getAccountDetails()) }

    fun getBankDetails(ifsc: String): LiveData<DataResult<*>> = liveData { emit(repo.getBankDetails(ifsc)) }

    fun getApprovedLoans(): LiveData<DataResult<*>> = liveData { emit(repo.getApprovedLoans()) }
}
