/*
 * Fetches the e-KYC URL for the active loan and hands the same LiveData to every caller.
 */
package `in`.pelravex.lending.kyc.screens.ekyc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.kyc.network.EkycUrlResponse
import `in`.pelravex.lending.kyc.network.KycApiService

/**
 * The e-KYC page of the active loan.
 */
class EkycViewModel : ViewModel() {

    private val service: KycApiService =
        CoreApp.coreComponent.retrofit().create(KycApiService::class.java)

    /**
     * The block runs on first observation. Once it completes, its result is kept, so later
     * observers get it without a new request.
     */
    private val result: LiveData<DataResult<EkycUrlResponse>> = liveData {
        emit(service.getEkycUrl(CoreApp.coreComponent.pref().getActiveLoanId()).getResult())
    }

    fun resultLiveData(): LiveData<DataResult<EkycUrlResponse>> = result
}
