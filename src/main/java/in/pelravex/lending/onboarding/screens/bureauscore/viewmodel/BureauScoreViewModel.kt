/*
 * Fetches the customer's details and the current module from the onboarding backend. Each fetch
 * goes through a LiveData whose block runs the call and emits its result as a DataResult.
 */
package `in`.pelravex.lending.onboarding.screens.bureauscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.OnBoardingService

/** The bureau report screen: the customer's details with their bureau scores, and the next module. */
class BureauScoreViewModel : ViewModel() {

    /**
     * Built from the core component's Retrofit, so these calls share its base URL and client
     * setup.
     */
    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    /**
     * Each call returns a new LiveData that makes its own request once observed. A screen that
     * wants one shared result must keep the LiveData it was given.
     */
    fun fetchUserDetails(): LiveData<DataResult<UserDetails>> = liveData { emit(service.getUserDetails().getResult()) }

    fun fetchCurrentModule(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }
}
