/*
 * Gson model pairing a tenure with its count of EDI days.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class EdiTenure(
    @SerializedName("tenure") val tenure: Int,
    @SerializedName("ediDays") val ediDays: Int
)
