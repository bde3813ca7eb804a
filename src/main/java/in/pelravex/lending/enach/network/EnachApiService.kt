package `in`.pelravex.lending.enach.network

import com.google.gson.JsonObject
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.enach.models.MandateDocument
import `in`.pelravex.lending.enach.models.MediaUploadRequest
import `in`.pelravex.lending.enach.models.MediaUploadResponse
import `in`.pelravex.lending.enach.models.NachUrlResponse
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
 * The e-NACH (AutoPay mandate) module's backend calls, relative to the environment's base URL
 * (core NetworkModule).
 */
interface EnachApiService {

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    /** The e-mandate page for the loan, by the mode chosen ("DEBIT", "NET"; none for the default). */
    @GET("v1/loan/enach/url")
    fun getNachUrl(
        @Query("loanApplicationID") loanApplicationId: String?,
        @Query("mode") mode: String?
    ): Call<BaseResponse<NachUrlResponse>>

    /** The physical mandate form to print and sign. */
    @GET("v1/loan/enach/physical")
    fun getManualMandate(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<MandateDocument>>

    /** Hands in the uploaded, signed physical mandate. */
    @POST("v1/loan/enach/physical")
    fun submitPhysicalMandate(@Body request: MediaUploadRequest): Call<BaseResponse<Message>>

    /** Sends the mandate's OTP to the customer's phone. */
    @POST("v1/loan/enach/otp")
    fun sendOtp(@Body body: JsonObject): Call<BaseResponse<Message>>

    @POST("v1/loan/enach/otp/verify")
    fun verifyOtp(@Body body: JsonObject): Call<BaseResponse<Message>>

    @Multipart
    @POST("v1/user/media")
    fun uploadMedia(
        @Part("documentType") documentType: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<MediaUploadResponse>>
}
