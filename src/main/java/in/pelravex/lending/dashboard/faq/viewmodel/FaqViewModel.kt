package `in`.pelravex.lending.dashboard.faq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The help screen's data: the support contacts with the FAQ, and the customer's details. */
class FaqViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    fun getUserSupport(): LiveData<DataResult<Any>> = liveData { emit(service.getUserSupport().getResult()) }

    fun getUserDetails(): LiveData<DataResult<Any>> = liveData { emit(service.getUserDetails().getResult()) }
}
