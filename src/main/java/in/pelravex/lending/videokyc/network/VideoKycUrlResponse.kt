/*
 * Gson model for a response that carries the video KYC link under the JSON key videoKycURL.
 */
package `in`.pelravex.lending.videokyc.network

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class VideoKycUrlResponse(
    @Expose @SerializedName("videoKycURL") val videoKycURL: String
)
