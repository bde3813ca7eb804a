package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The backend's answer to an uploaded picture: the id it keeps it under. */
@Keep
data class UploadResponse(
    @SerializedName("mediaID") val mediaId: String
)
