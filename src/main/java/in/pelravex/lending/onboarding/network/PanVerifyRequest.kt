package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of OnBoardingService.verifyPan: the PAN form, and where it was filled in (null: no fix yet). */
@Keep
data class PanVerifyRequest(
    @SerializedName("pan") val pan: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("lat") val lat: String?,
    @SerializedName("lon") val lon: String?
)
