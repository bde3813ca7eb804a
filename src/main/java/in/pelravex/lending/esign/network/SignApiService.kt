package `in`.pelravex.lending.esign.network

import com.google.gson.JsonObject
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.esign.models.AccountDetails
import `in`.pelravex.lending.esign.models.AgreementResponse
import `in`.pelravex.lending.esign.models.BankDetails
import `in`.pelravex.lending.esign.models.MediaUploadResponse
import `in`.pelravex.lending.esign.models.OtpResponse
import `in`.pelravex.lending.hybrid.network.ESignLoanRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The e-sign module's backend calls, relative to the environment's base URL (core NetworkModule).
 */
interface SignApiService {

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    @GET("v1/user/details")
    fun getUserDetails(): Call<BaseResponse<UserDetails>>

    /** The agreement of the active loan. */
    @GET("v1/loan/agreement")
    fun getAgreement(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<AgreementResponse>>

    /** Sends the agreement's OTP to the customer's phone. */
    @POST("v1/loan/agreement/otp")
    fun sendOtp(@Body body: JsonObject): Call<BaseResponse<OtpResponse>>

    /** Checks the OTP, sent as {"loanApplicationID", "mobile", "otp"}. */
    @POST("v1/loan/agreement/otp/verify")
    fun verifyOtp(@Body body: JsonObject): Call<BaseResponse<Message>>

    /** Signs the loan agreement, with where it was signed. */
    @POST("v1/loan/esign")
    fun eSignLoan(@Body eSignLoanRequest: ESignLoanRequest): Call<BaseResponse<Message>>

    @GET("v1/loan/approved")
    fun getApprovedLoans(): Call<BaseResponse<List<ApprovedLoan>>>

    /** The bank account the loan is paid into. */
    @GET("v1/user/bank/account")
    fun getAccountDetails(): Call<BaseResponse<AccountDetails>>

    @GET("v1/bank/ifsc")
    fun getBankDetails(@Query("ifsc") ifsc: String): Call<BaseResponse<BankDetails>>

    @Multipart
    @POST("v1/user/media")
    fun uploadMedia(
        @Part("documentType") documentType: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<MediaUploadResponse>>
}
