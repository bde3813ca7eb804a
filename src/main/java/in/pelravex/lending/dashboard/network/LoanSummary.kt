package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The dashboard's loan header: the amount of the customer's loan and whether the application is
 * still being processed.
 */
@Keep
data class LoanSummary(
    @SerializedName("amount") val loanAmount: Double,
    @SerializedName("isProcessing") val isProcessing: Boolean
) {
    fun amount(): Double = loanAmount

    fun status(): Boolean = isProcessing
}
