/*
 * Fetches what the customer may borrow, the loan hook offer, for the loan details sheet.
 */
package `in`.pelravex.lending.dashboard.home.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.dashboard.network.LoanHookOffer
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The loan details sheet's rows: what the customer may borrow. */
internal class LoanDetailsViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    /**
     * Each call builds a new LiveData that runs the request once when observed and emits its
     * DataResult.
     */
    fun details(): LiveData<DataResult<LoanHookOffer>> = liveData { emit(service.getLoanHookOffer().getResult()) }
}
