package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of OnBoardingService.confirmPan. */
@Keep
data class PanConfirmRequest(@SerializedName("pan") val pan: String)
