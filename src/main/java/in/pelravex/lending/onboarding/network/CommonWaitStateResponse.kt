/*
 * Gson-mapped response whose only content is a status string read from the JSON key "status".
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommonWaitStateResponse(
    @SerializedName("status")
    @Expose
    val status: String,
)
