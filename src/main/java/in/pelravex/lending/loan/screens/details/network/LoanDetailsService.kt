package `in`.pelravex.lending.loan.screens.details.network

import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.models.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The lending backend's loan-offer calls, relative to the environment's base URL (core
 * NetworkModule); the user is told by the headers that TokenInterceptor adds.
 */
interface LoanDetailsService {

    /** The loan offers approved for the customer. */
    @GET("v1/loan/offers")
    fun getApprovedLoans(): Call<BaseResponse<List<ApprovedLoan>>>

    /** Accepts one offer, with the amount, the consent shown and where the customer was. */
    @POST("v1/loan/offer/accept")
    fun submitLoan(@Body request: SubmitLoanRequest): Call<BaseResponse<Message>>

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun getModuleInfo(): Call<BaseResponse<CurrentModuleInfo>>
}
