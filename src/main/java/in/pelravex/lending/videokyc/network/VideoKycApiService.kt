package `in`.pelravex.lending.videokyc.network

import `in`.pelravex.lending.hybrid.models.BaseResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * The video KYC module's backend call, relative to the environment's base URL (core
 * NetworkModule).
 */
interface VideoKycApiService {

    /** The page of the customer's video KYC session. */
    @GET("v1/kyc/video/url")
    fun getVideoKycUrl(): Call<BaseResponse<VideoKycUrlResponse>>
}
