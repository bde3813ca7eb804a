package `in`.pelravex.lending.payment.network

import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.hybrid.models.BaseResponse
import `in`.pelravex.lending.payment.models.EmiInfo
import `in`.pelravex.lending.payment.models.EmiList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The repayment module's backend calls, relative to the environment's base URL (core
 * NetworkModule).
 */
interface PaymentApiService {

    /** The customer's loans, the active one first. */
    @GET("v1/loan/list")
    fun getLoans(): Call<BaseResponse<List<Loan>>>

    /** A loan's instalments, paid and due, and the next one. */
    @GET("v1/loan/emi/list")
    fun getEmiList(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<EmiList>>

    /** A loan's summary: lender, amount, instalments paid and the next instalment. */
    @GET("v1/loan/emi/info")
    fun getEmiInfo(@Query("loanApplicationID") loanApplicationId: String?): Call<BaseResponse<EmiInfo>>
}
