package `in`.pelravex.lending.hybrid.network

import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.hybrid.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.models.Message

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The lending backend's calls, relative to the environment's base URL (NetworkModule). The user is
 * told by the headers that TokenInterceptor adds (token, x-api-key).
 */
interface HybridApiService {

    /** Opens a web journey session for the customer; the answer holds the page to load. */
    @POST("v1/client/session")
    fun clientSession(@Body clientSessionRequest: ClientSessionRequest): Call<BaseResponse<ClientSessionResponse>>

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    /** The personal details the customer has given. */
    @GET("v1/user/details")
    fun getUserDetails(): Call<BaseResponse<PersonalInfoResponse>>

    /** Records a consent the customer gave, with where it was given. */
    @POST("v1/user/legal/logs")
    fun submitLegalLogs(@Body legalLogsRequest: LegalLogsRequest): Call<BaseResponse<Message>>

    /** Signs the loan agreement of a loan application, with where it was signed. */
    @POST("v1/loan/esign")
    fun eSignLoan(@Body eSignLoanRequest: ESignLoanRequest): Call<BaseResponse<Message>>
}
