package `in`.pelravex.lending.onboarding.network

import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.hybrid.models.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The lending backend's onboarding calls, relative to the environment's base URL (core
 * NetworkModule); the user is told by the headers that TokenInterceptor adds.
 */
interface OnBoardingService {

    @GET("v1/user/details")
    fun getUserDetails(): Call<BaseResponse<UserDetails>>

    @GET("v1/user/module")
    fun getModuleInfo(): Call<BaseResponse<CurrentModuleInfo>>

    /** The bureau's questions of one stage (1: matching the PAN). */
    @GET("v1/bureau/questions")
    fun getBureauQuestions(@Query("stage") stage: Int): Call<BaseResponse<BureauQuestionsResponse>>

    /** The state of one bureau stage (2: the bureau's own login). */
    @GET("v1/bureau/status")
    fun getBureauStatus(@Query("stage") stage: Int): Call<BaseResponse<BureauStatusResponse>>

    /** The customer's answers to the bureau's questions. */
    @POST("v1/bureau/answers")
    fun submitBureauAnswers(@Body request: SubmitBureauVerificationRequest): Call<BaseResponse<Message>>

    /** The details read from an uploaded PAN card picture. */
    @GET("v1/user/pan/details")
    fun getPanDetails(@Query("mediaID") mediaId: String): Call<BaseResponse<PanResponse>>

    /** Confirms the PAN number read from the card. */
    @POST("v1/user/pan/confirm")
    fun confirmPan(@Body request: PanConfirmRequest): Call<BaseResponse<Message>>

    /** The state of the step the customer waits on (e.g. "completed"). */
    @GET("v1/user/module/wait")
    fun getWaitState(): Call<BaseResponse<CommonWaitStateResponse>>

    /** Matches this device to the customer; the answer also prefills the personal-info and PAN forms. */
    @GET("v1/user/device/match")
    fun deviceMatch(): Call<BaseResponse<DeviceMatchResponse>>

    /** Checks the PAN form against the PAN records. */
    @POST("v1/user/pan/verify")
    fun verifyPan(@Body request: PanVerifyRequest): Call<BaseResponse<PanVerifyResult>>

    @POST("v1/user/personal/info")
    fun submitPersonalInfo(@Body request: PersonalInfoRequest): Call<BaseResponse<Message>>

    /** The consent the customer gave, with where they gave it. */
    @POST("v1/user/legal/logs")
    fun submitLegalLogs(@Body request: LegalLogsRequest): Call<BaseResponse<Message>>
}
