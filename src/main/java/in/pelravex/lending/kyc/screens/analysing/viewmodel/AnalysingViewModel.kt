package `in`.pelravex.lending.kyc.screens.analysing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.KycApiService
import kotlinx.coroutines.delay

/**
 * The journey's module while the KYC documents are checked: its title and description, once, or
 * followed until it stops waiting.
 */
class AnalysingViewModel : ViewModel() {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    fun moduleInfo(): LiveData<DataResult<*>> = liveData { emit(service.fetchModuleData().getResult()) }

    /**
     * Asks again every POLL_MILLIS while the module's state is "WAIT"; stops after a failure or
     * any other state (and when the screen stops observing).
     */
    fun moduleState(): LiveData<DataResult<*>> = liveData {
        while (true) {
            val result = service.fetchModuleData().getResult()
            emit(result)
            if (result !is DataResult.Success || result.data.currentModule.state != "WAIT") break
            delay(POLL_MILLIS)
        }
    }

    companion object {
        private const val POLL_MILLIS = 5000L
    }
}
