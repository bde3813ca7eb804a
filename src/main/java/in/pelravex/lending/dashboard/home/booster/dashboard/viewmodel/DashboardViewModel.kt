/*
 * Fetches the current module for the booster screen and keeps the one the screen hands back, so
 * the apply button can read it later through currentModuleInfo.
 */
package `in`.pelravex.lending.dashboard.home.booster.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The booster screen: the module the backend names, kept for the apply button. */
internal class DashboardViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    /**
     * Null until updateModuleInfo is called; dashboardData never sets it.
     */
    private var moduleInfo: CurrentModuleInfo? = null

    /**
     * Each call starts a fresh request.
     */
    fun dashboardData(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    fun updateModuleInfo(info: CurrentModuleInfo) {
        moduleInfo = info
    }

    fun currentModuleInfo(): CurrentModuleInfo? = moduleInfo
}
