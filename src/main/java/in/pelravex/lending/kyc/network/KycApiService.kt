package `in`.pelravex.lending.kyc.network

import com.google.gson.JsonObject
import `in`.pelravex.lending.core.database.entities.DynamicKycData
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.enach.models.MediaUploadResponse
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.preloan.network.AddressListResponse
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The KYC module's backend calls, relative to the environment's base URL (core NetworkModule).
 */
interface KycApiService {

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    /** The KYC checklist of the loan: the documents asked for, their state and the consent. */
    @GET("v1/kyc/documents")
    fun getDynamicKyc(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<DynamicKycData>>

    /**
     * Hands in the KYC: {"loanApplicationID", "consentText", "documents": [{documentID,
     * frontMediaID, backMediaID, documentType}], "latitude", "longitude"}.
     */
    @POST("v1/kyc/submit")
    fun submitKyc(@Body body: JsonObject): Call<BaseResponse<Message>>

    /** The e-KYC page of the loan. */
    @GET("v1/kyc/ekyc/url")
    fun getEkycUrl(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<EkycUrlResponse>>

    /** Hands in the Aadhaar offline KYC file with its share code. */
    @Multipart
    @POST("v1/kyc/ekyc/upload")
    fun uploadEkycDocument(
        @Part("loanApplicationID") loanApplicationId: RequestBody,
        @Part("shareCode") shareCode: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<Message>>

    /** Uploads a document's photo or file; the answer holds its media id. */
    @Multipart
    @POST("v1/user/media")
    fun uploadMedia(
        @Part("documentType") documentType: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<MediaUploadResponse>>

    /** The customer's addresses of a type ("current"). */
    @GET("v1/user/address")
    fun getAddresses(@Query("type") type: String): Call<BaseResponse<AddressListResponse>>

    /** Hands in the current address. */
    @POST("v1/user/address")
    fun submitAddress(@Body request: KycAddressVerificationRequest): Call<BaseResponse<Message>>

    /** The states ("state"), or the cities of a state ("city"), to choose from. */
    @GET("v1/kyc/dropdown")
    fun getDropdownItems(
        @Query("type") type: String,
        @Query("state") state: String?
    ): Call<BaseResponse<ArrayList<DropDownItem>>>

    /** The city and state of a pin code. */
    @GET("v1/kyc/pincode/{pincode}")
    fun getPinCodeDetails(@Path("pincode") pincode: String): Call<BaseResponse<PinCodeDetails>>
}
