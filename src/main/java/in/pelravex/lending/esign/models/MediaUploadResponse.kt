package `in`.pelravex.lending.esign.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The id the backend gives an uploaded file. */
@Keep
data class MediaUploadResponse(
    @Expose @SerializedName("mediaID") val mediaID: String
)
