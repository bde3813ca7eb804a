package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of OnBoardingService.submitPersonalInfo. */
@Keep
data class PersonalInfoRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("deviceID") val deviceId: String?
)
