package `in`.pelravex.bankconnect.api

import `in`.pelravex.bankconnect.response.BankListResponse
import `in`.pelravex.bankconnect.response.UploadStatementResponse
import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.utils.getBASE_URL
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The bank connect module's calls to the lending backend. Its host follows
 * pelravex.lending.baseUrl (LendingServerSettings) as core's NetworkModule does, else the PROD host.
 */
class BankApiClient {

    val service: BankApiService by lazy {
        Retrofit.Builder()
            .baseUrl(LendingServerSettings.baseUrl ?: getBASE_URL("PROD"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BankApiService::class.java)
    }

    interface BankApiService {

        /** The banks the link may connect, whether the client's credits have expired, and the theme. */
        @GET("v1/bankconnect/banks")
        suspend fun getBankList(
            @Header("x-api-key") apiKey: String,
            @Query("link_id") linkId: String
        ): Response<BankListResponse>

        /** Uploads one bank statement PDF of the link, opened with its password where it has one. */
        @Multipart
        @POST("v1/bankconnect/statement/upload")
        suspend fun uploadStatement(
            @Header("x-api-key") apiKey: String,
            @Part("link_id") linkId: RequestBody,
            @Part("bank_name") bankName: RequestBody,
            @Part("pdf_password") password: RequestBody,
            @Part file: MultipartBody.Part
        ): Response<UploadStatementResponse>
    }
}
