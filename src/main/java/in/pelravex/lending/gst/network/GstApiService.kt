package `in`.pelravex.lending.gst.network

import com.google.gson.JsonObject
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.gst.model.BusinessInfoDetails
import `in`.pelravex.lending.gst.model.BusinessInfoRequest
import `in`.pelravex.lending.gst.model.BusinessNameInfo
import `in`.pelravex.lending.gst.models.GstDocResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The GST module's backend calls, relative to the environment's base URL (core NetworkModule).
 */
interface GstApiService {

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    /** The business details given so far and the business types to choose from. */
    @GET("v1/user/business/info")
    fun getBusinessInfo(): Call<BaseResponse<BusinessInfoDetails>>

    @POST("v1/user/business/info")
    fun submitBusinessInfo(@Body request: BusinessInfoRequest): Call<BaseResponse<Message>>

    /** The name registered for a business PAN (empty when the PAN gives none). */
    @GET("v1/user/business/pan")
    fun verifyBusinessPan(@Query("pan") pan: String): Call<BaseResponse<BusinessNameInfo>>

    /** The GSTINs added so far, each with its fetch status. */
    @GET("v1/gst/list")
    fun getGstDocs(): Call<BaseResponse<GstDocResponse>>

    /** Adds a GSTIN, sent as {"gstin": ...}. */
    @POST("v1/gst/add")
    fun addGst(@Body body: JsonObject): Call<BaseResponse<Message>>

    /** Closes the GST step with the GSTINs added. */
    @POST("v1/gst/submit")
    fun submitGst(): Call<BaseResponse<Message>>
}
