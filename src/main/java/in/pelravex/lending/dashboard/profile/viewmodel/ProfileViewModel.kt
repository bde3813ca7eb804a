/*
 * Fetches the customer's details for the profile screen through the dashboard service.
 */
package `in`.pelravex.lending.dashboard.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The profile screen: the customer's details. */
class ProfileViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    /**
     * Each call makes a new LiveData that sends one request when observed and emits its result as
     * a DataResult.
     */
    fun getUserDetails(): LiveData<DataResult<UserDetails>> = liveData { emit(service.getUserDetails().getResult()) }
}
