/*
 * Gson-mapped response carrying a single boolean read from the JSON key "smartMatch".
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PanVerificationResponse (
    @SerializedName("smartMatch")
    @Expose
    val smartMatch: Boolean,
)
