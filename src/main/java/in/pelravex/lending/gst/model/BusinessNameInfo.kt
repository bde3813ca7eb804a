package `in`.pelravex.lending.gst.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The name registered for a business PAN; empty when the PAN gives none. */
@Keep
class BusinessNameInfo(
    @Expose @SerializedName("businessName") private val businessName: String?
) {
    fun businessName(): String = businessName.orEmpty()
}
