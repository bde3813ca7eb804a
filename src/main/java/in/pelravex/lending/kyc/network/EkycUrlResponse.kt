package `in`.pelravex.lending.kyc.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The e-KYC page to open. */
@Keep
data class EkycUrlResponse(
    @Expose @SerializedName("url") val url: String?
)
