package `in`.pelravex.lending.creditline.remote

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The credit line: its state ("ACTIVE", ...), limit, what is still available, until when, and
 * the promotion and warning texts the dashboard shows.
 */
@Keep
data class CreditLineSummary(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("creditLimit") val creditLimit: Double,
    @Expose @SerializedName("availableLimit") val availableLimit: Double,
    @Expose @SerializedName("validTill") val validTill: String,
    @Expose @SerializedName("promotion") val promotion: String?,
    @Expose @SerializedName("warning") val warning: String?
)
