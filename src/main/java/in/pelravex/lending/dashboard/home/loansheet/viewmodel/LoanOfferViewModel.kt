/*
 * Finds the approved offer for the customer's first listed loan application in two requests: the
 * loan list, then the offer for that application's ID.
 */
package `in`.pelravex.lending.dashboard.home.loansheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The loan offer sheet: the offer approved for the customer's latest loan application. */
internal class LoanOfferViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    fun loanResult(): LiveData<DataResult<ApprovedLoan>> = liveData {
        // A failed list request passes its error through unchanged; a Progress result emits
        // nothing.
        when (val loans = service.getLoanList().getResult()) {
            is DataResult.Success -> {
                // An empty list ends in a failure result and no offer request is sent.
                val loan = loans.data.firstOrNull()
                if (loan == null) emit(DataResult.failure(Exception("No loan application found")))
                else emit(service.getApprovedLoan(loan.loanApplicationID).getResult())
            }
            is DataResult.Failure -> emit(DataResult.failure(loans.error))
            is DataResult.Progress -> Unit
        }
    }
}
