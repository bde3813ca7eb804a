/*
 * Each call to getVideoKycUrl builds a new liveData block, so the request runs when that LiveData
 * is observed and its single result is emitted to the screen.
 */
package `in`.pelravex.lending.videokyc.screen.videokyc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.videokyc.network.VideoKycApiService
import `in`.pelravex.lending.videokyc.network.VideoKycUrlResponse

/**
 * Fetches the page of the customer's video KYC session.
 */
class VideoKycViewModel : ViewModel() {

    /**
     * Created from the shared Retrofit instance, so the path resolves against its base URL.
     */
    private val service: VideoKycApiService =
        CoreApp.coreComponent.retrofit().create(VideoKycApiService::class.java)

    fun getVideoKycUrl(): LiveData<DataResult<VideoKycUrlResponse>> = liveData {
        emit(service.getVideoKycUrl().getResult())
    }
}
