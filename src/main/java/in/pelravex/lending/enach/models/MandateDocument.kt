package `in`.pelravex.lending.enach.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Where the physical mandate form to print and sign is. */
@Keep
data class MandateDocument(
    @Expose @SerializedName("source") val source: String
)
