package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The details the backend read from an uploaded PAN card picture. */
@Keep
data class PanResponse(
    @SerializedName("pan") val pan: String,
    @SerializedName("name") val name: String?,
    @SerializedName("dob") val dob: String?
) {
    fun panNumber(): String = pan
}
