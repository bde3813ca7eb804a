/*
 * Fetches, for a given media id, the PAN details the backend read from the uploaded picture.
 */
package `in`.pelravex.lending.onboarding.screens.review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.OnBoardingService
import `in`.pelravex.lending.onboarding.network.PanResponse

/** The PAN picture review: the details the backend read from the uploaded picture. */
class ReviewPanViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    /**
     * The request runs when the returned LiveData is first observed and emits a single DataResult;
     * calling again starts another request.
     */
    fun fetchPanDetails(mediaId: String): LiveData<DataResult<PanResponse>> =
        liveData { emit(service.getPanDetails(mediaId).getResult()) }
}
