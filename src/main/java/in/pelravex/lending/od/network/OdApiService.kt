package `in`.pelravex.lending.od.network

import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.od.remote.BillResponse
import `in`.pelravex.lending.od.remote.CreditSummary
import `in`.pelravex.lending.od.remote.LedgerEntriesResponse
import `in`.pelravex.lending.od.remote.TenureDetailsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The overdraft module's backend calls, relative to the environment's base URL (core
 * NetworkModule).
 */
interface OdApiService {

    /** The customer's current module and journey steps (booster and auto-pay states). */
    @GET("v1/user/module")
    fun fetchModuleData(): Call<BaseResponse<CurrentModuleInfo>>

    /** The customer's loans, the active one first. */
    @GET("v1/loan/list")
    fun getLoans(): Call<BaseResponse<List<Loan>>>

    @GET("v1/overdraft/summary")
    fun getCreditSummary(): Call<BaseResponse<CreditSummary>>

    /** The current bill (none before the first), the outstanding and the ways to pay it. */
    @GET("v1/overdraft/bill")
    fun getBill(): Call<BaseResponse<BillResponse>>

    /** The overdraft's ledger, by period. */
    @GET("v1/overdraft/ledger")
    fun getLedgerEntries(): Call<BaseResponse<LedgerEntriesResponse>>

    /** The terms of drawing the given amount. */
    @GET("v1/overdraft/tenure")
    fun getTenureDetails(@Query("amount") amount: Double): Call<BaseResponse<TenureDetailsResponse>>
}
