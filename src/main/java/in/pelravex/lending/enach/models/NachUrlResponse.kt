package `in`.pelravex.lending.enach.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The e-mandate page to open; empty when none could be made. */
@Keep
data class NachUrlResponse(
    @Expose @SerializedName("url") val url: String?
)
