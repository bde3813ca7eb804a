package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A bureau stage's state ("pending", "completed", "failed") and, when failed, why. */
@Keep
data class BureauStatusResponse(
    @SerializedName("status") val status: String,
    @SerializedName("reason") val reason: String
)
