package `in`.pelravex.lending.preloan.network

import com.google.gson.JsonObject
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.preloan.payload.PreLoanScreenUiFormat
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The pre-loan module's backend calls (the loan form, the addresses), relative to the
 * environment's base URL (core NetworkModule).
 */
interface PreLoanApiService {

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    /** The loan form's pages, one a step. */
    @GET("v1/loan/form")
    fun getLoanForm(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<List<PreLoanScreenUiFormat>>>

    /** Hands in the form's answers, sent as {"loanApplicationID", "data": {key: value}}. */
    @POST("v1/loan/form")
    fun submitLoanForm(@Body body: JsonObject): Call<BaseResponse<Message>>

    /** The customer's addresses of a type ("current", "business"). */
    @GET("v1/user/address")
    fun getAddresses(@Query("type") type: String): Call<BaseResponse<AddressListResponse>>

    /** Verifies a new address. */
    @POST("v1/user/address")
    fun verifyAddress(@Body request: KycAddressVerificationRequest): Call<BaseResponse<Message>>

    /** Changes an address given before. */
    @POST("v1/user/address/update")
    fun updateAddress(@Body request: KycAddressVerificationRequest): Call<BaseResponse<Message>>
}
