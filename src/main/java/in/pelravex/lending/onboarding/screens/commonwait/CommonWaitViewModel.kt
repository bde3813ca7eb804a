package `in`.pelravex.lending.onboarding.screens.commonwait

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.CommonWaitStateResponse
import `in`.pelravex.lending.onboarding.network.OnBoardingService

import kotlinx.coroutines.delay

/**
 * The wait screen: the current module, and the state of the step being waited on, asked again
 * every 5 s until the backend says it is completed.
 */
internal class CommonWaitViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    fun waitState(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    fun moduleInfo(): LiveData<DataResult<CommonWaitStateResponse>> = liveData {
        while (true) {
            val result = service.getWaitState().getResult()
            if (result !is DataResult.Success || result.data.status.equals("completed", true)) {
                emit(result)
                return@liveData
            }
            delay(5000)
        }
    }
}
