/*
 * Serves the bureau wait screen with one polling call and several one-shot calls. bureauQuestions
 * keeps asking for a stage's questions while the backend answers with a successful "waiting"
 * response. The other calls each emit one DataResult when observed and hold no state between
 * calls.
 */
package `in`.pelravex.lending.onboarding.screens.waiting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.BureauQuestionsResponse
import `in`.pelravex.lending.onboarding.network.BureauStatusResponse
import `in`.pelravex.lending.onboarding.network.OnBoardingService

import kotlinx.coroutines.delay

/**
 * The bureau check's wait: the stage's questions, asked again every 5 s while the bureau is still
 * "waiting", the stage's state, and then the customer's details and next module.
 */
class PanVerifyViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    fun bureauQuestions(stage: Int): LiveData<DataResult<BureauQuestionsResponse>> = liveData {
        while (true) {
            val result = service.getBureauQuestions(stage).getResult()
            // Stops on any failure, or on a success whose status is not "waiting", and emits that
            // result. A waiting answer is never emitted, so the observer sees only the final one.
            if (result !is DataResult.Success || result.data.status != "waiting") {
                emit(result)
                return@liveData
            }
            // delay suspends the liveData block. Polling goes on as long as the server answers
            // "waiting" and the LiveData stays observed; liveData cancels the block shortly after
            // the last observer leaves.
            delay(5000)
        }
    }

    fun getBureauStatus(stage: Int): LiveData<DataResult<BureauStatusResponse>> =
        liveData { emit(service.getBureauStatus(stage).getResult()) }

    fun currentModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    /**
     * Same as currentModuleInfo: each call makes a new request.
     */
    fun getCurrentModule(): LiveData<DataResult<CurrentModuleInfo>> = currentModuleInfo()

    fun getUserDetails(): LiveData<DataResult<UserDetails>> = liveData { emit(service.getUserDetails().getResult()) }
}
