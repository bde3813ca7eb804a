package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of DashboardService.createLoan: amount, tenure in months and, for daily instalments, days. */
@Keep
data class CreateLoanRequest(
    @SerializedName("amount") val amount: Float,
    @SerializedName("tenure") val tenure: Int,
    @SerializedName("ediDays") val ediDays: Int?
)
