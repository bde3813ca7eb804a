package `in`.pelravex.lending.gst.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GstDocResponse(
    @Expose @SerializedName("gstList") val docItems: List<GstDoc>
)

/** One GSTIN added and its fetch status ("in_progress", "completed", "failed"). */
@Keep
data class GstDoc(
    @Expose @SerializedName("gstin") val gstin: String,
    @Expose @SerializedName("status") val status: String
)
