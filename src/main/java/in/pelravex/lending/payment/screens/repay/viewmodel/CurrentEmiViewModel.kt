package `in`.pelravex.lending.payment.screens.repay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.payment.network.PaymentApiService

/**
 * The repayment screens: the customer's loans, the active loan's instalments and summary, and
 * the instalment chosen for payment. The active loan and the chosen instalment are kept in the
 * lending preferences, so the tabs' own instances and the payment page read the same ones.
 */
class CurrentEmiViewModel : ViewModel() {

    private val service: PaymentApiService =
        CoreApp.coreComponent.retrofit().create(PaymentApiService::class.java)

    val loanState: LendingCorePref = CoreApp.coreComponent.pref()

    val loans: LiveData<DataResult<*>> = liveData {
        emit(service.getLoans().getResult())
    }

    /** Read on first observation, after the active loan is stored. */
    val emiList: LiveData<DataResult<*>> by lazy { repayDetails() }

    val emiInfo: LiveData<DataResult<*>> by lazy {
        liveData { emit(service.getEmiInfo(loanState.getActiveLoanId()).getResult()) }
    }

    private val paymentRequestedData = MutableLiveData(false)
    val paymentRequested: LiveData<Boolean> = paymentRequestedData

    val loanId: String?
        get() = loanState.getActiveLoanApplicationNumber()

    val paymentId: String?
        get() = loanState.getPaymentID()

    fun isRepayDataAvailable(): Boolean = !loanState.getActiveLoanId().isNullOrEmpty()

    fun repayDetails(): LiveData<DataResult<*>> = liveData {
        emit(service.getEmiList(loanState.getActiveLoanId()).getResult())
    }

    fun setLoanPaymentId(loanPaymentId: String) {
        loanState.setPaymentID(loanPaymentId)
    }

    fun setPaymentClicked(clicked: Boolean) {
        paymentRequestedData.value = clicked
    }

    fun setPaymentRequested(requested: Boolean) {
        paymentRequestedData.value = requested
    }
}
