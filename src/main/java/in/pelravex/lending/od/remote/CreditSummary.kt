package `in`.pelravex.lending.od.remote

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The overdraft's limit, what is still available, and where its promotion comes from.
 */
@Keep
data class CreditSummary(
    @Expose @SerializedName("totalLimit") val totalLimit: Double,
    @Expose @SerializedName("availableLimit") val availableLimit: Double,
    @Expose @SerializedName("promotionSource") val promotionSource: String?
)
