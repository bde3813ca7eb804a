package `in`.pelravex.lending.kyc.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The city and state a pin code belongs to. */
@Keep
data class PinCodeDetails(
    @Expose @SerializedName("city") val city: String,
    @Expose @SerializedName("state") val state: String
)
