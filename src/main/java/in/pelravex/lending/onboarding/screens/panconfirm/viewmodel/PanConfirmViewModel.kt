/*
 * Wraps one backend call: confirmPan builds a PanConfirmRequest around the given PAN and returns a
 * liveData that sends it when first observed.
 */
package `in`.pelravex.lending.onboarding.screens.panconfirm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.OnBoardingService
import `in`.pelravex.lending.onboarding.network.PanConfirmRequest

/** The PAN confirmation sheet: sends the PAN number the customer confirmed. */
class PanConfirmViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    /**
     * Each call creates a fresh LiveData, so observing two of them sends the confirmation twice;
     * the PAN's format is not checked here.
     */
    fun confirmPan(pan: String): LiveData<DataResult<Message>> =
        liveData { emit(service.confirmPan(PanConfirmRequest(pan)).getResult()) }
}
