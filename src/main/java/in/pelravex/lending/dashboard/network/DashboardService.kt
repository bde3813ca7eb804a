package `in`.pelravex.lending.dashboard.network

import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.loan.Loan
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
 * The lending backend's dashboard calls, relative to the environment's base URL (core
 * NetworkModule); the user is told by the headers that TokenInterceptor adds.
 */
internal interface DashboardService {

    @GET("v1/user/module")
    fun getModuleInfo(): Call<BaseResponse<CurrentModuleInfo>>

    @GET("v1/user/details")
    fun getUserDetails(): Call<BaseResponse<UserDetails>>

    /** Support contacts and the FAQ. */
    @GET("v1/user/support")
    fun getUserSupport(): Call<BaseResponse<UserSupportResponse>>

    @GET("v1/loan/summary")
    fun getLoanSummary(): Call<BaseResponse<LoanSummary>>

    /** The customer's loan applications. */
    @GET("v1/loan/list")
    fun getLoanList(): Call<BaseResponse<List<Loan>>>

    /** The offer approved for one loan application. */
    @GET("v1/loan/offer")
    fun getApprovedLoan(@Query("loanApplicationID") loanApplicationId: String): Call<BaseResponse<ApprovedLoan>>

    /** What the customer may borrow (the pre-offer hook). */
    @GET("v1/loan/hook")
    fun getLoanHookOffer(): Call<BaseResponse<LoanHookOffer>>

    /** Starts a loan application of the loan type the SDK was set up with. */
    @POST("v1/loan/apply")
    fun applyLoan(): Call<BaseResponse<Message>>

    /** Asks for the KYC to be checked again after it failed. */
    @POST("v1/kyc/retry")
    fun retryKyc(): Call<BaseResponse<Message>>

    /** The limits and rates of the loan calculator. */
    @GET("v1/loan/calculator")
    fun getLoanCalculation(): Call<BaseResponse<LoanAmountCalculationResponse>>

    /** Creates the loan application for the chosen amount and tenure. */
    @POST("v1/loan/create")
    fun createLoan(@Body request: CreateLoanRequest): Call<BaseResponse<Loan>>
}
