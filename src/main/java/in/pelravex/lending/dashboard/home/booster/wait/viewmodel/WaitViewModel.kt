package `in`.pelravex.lending.dashboard.home.booster.wait.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

import kotlinx.coroutines.delay

/** The booster wait screen: the module's state, asked again until it is no longer waiting. */
internal class WaitViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    private var asked = false

    /** The module info: asked at once the first time, then 5 s after the screen asks again. */
    fun contentData(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        if (asked) delay(5000)
        asked = true
        emit(service.getModuleInfo().getResult())
    }

    /** The module to go on to, once the wait is over. */
    fun navigationData(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }
}
