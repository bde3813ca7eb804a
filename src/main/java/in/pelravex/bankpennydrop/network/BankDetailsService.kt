package `in`.pelravex.bankpennydrop.network

import `in`.pelravex.bankpennydrop.models.BankAccountDetails
import `in`.pelravex.bankpennydrop.models.IfscDetails
import `in`.pelravex.bankpennydrop.models.PennyDropRequest
import `in`.pelravex.bankpennydrop.models.PennyDropResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.models.BaseResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The lending backend's bank-account calls, relative to the environment's base URL (core
 * NetworkModule); the user is told by the headers that TokenInterceptor adds.
 */
interface BankDetailsService {

    /** The bank account the customer gave before, with the screen's note and description. */
    @GET("v1/user/bank")
    fun getBankDetails(): Call<BaseResponse<BankAccountDetails>>

    /** The bank and branch of an IFSC code. */
    @GET("v1/bank/ifsc/{ifsc}")
    fun getIfscDetails(@Path("ifsc") ifsc: String): Call<BaseResponse<IfscDetails>>

    /** Verifies the account by depositing a small amount into it. */
    @POST("v1/user/bank/pennydrop")
    fun pennyDrop(@Body request: PennyDropRequest): Call<BaseResponse<PennyDropResult>>

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun getModuleInfo(): Call<BaseResponse<CurrentModuleInfo>>
}
