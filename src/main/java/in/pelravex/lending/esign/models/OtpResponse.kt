package `in`.pelravex.lending.esign.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The phone the agreement's OTP was sent to. */
@Keep
data class OtpResponse(
    @Expose @SerializedName("mobile") val mobile: String
)
