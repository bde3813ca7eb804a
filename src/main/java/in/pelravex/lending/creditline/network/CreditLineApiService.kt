package `in`.pelravex.lending.creditline.network

import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.creditline.remote.CreditLineSummary
import `in`.pelravex.lending.creditline.remote.TenureResponse
import `in`.pelravex.lending.creditline.remote.TransactionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The credit-line module's backend calls, relative to the environment's base URL (core
 * NetworkModule).
 */
interface CreditLineApiService {

    /** The customer's current module and journey steps. */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    @GET("v1/creditline/summary")
    fun getCreditLineSummary(): Call<BaseResponse<CreditLineSummary>>

    /** The credit line's transactions, with their instalments. */
    @GET("v1/creditline/transactions")
    fun getTransactions(): Call<BaseResponse<TransactionsResponse>>

    /** The repayment terms for a purchase of the given amount. */
    @GET("v1/creditline/tenure")
    fun getTenure(@Query("amount") amount: Double): Call<BaseResponse<TenureResponse>>

    /** A credit-line transaction's payment status; a failure answers with its reason. */
    @GET("v1/creditline/transaction/status")
    fun getPaymentStatus(@Query("txnID") transactionId: String?): Call<BaseResponse<Message>>
}
