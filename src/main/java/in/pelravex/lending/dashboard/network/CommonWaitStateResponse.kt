/*
 * Gson model for a response that carries only a status string.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
internal data class CommonWaitStateResponse(
    @Expose @SerializedName("status") val status: String
)
