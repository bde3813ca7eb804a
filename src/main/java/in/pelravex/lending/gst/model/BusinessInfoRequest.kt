package `in`.pelravex.lending.gst.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The business-info form as sent: type, PAN (empty for a proprietorship), date of incorporation
 * (yyyy-MM-dd), name and the annual income slab's text.
 */
@Keep
data class BusinessInfoRequest(
    @Expose @SerializedName("businessType") val businessType: String,
    @Expose @SerializedName("businessPan") val businessPan: String,
    @Expose @SerializedName("incorporationDate") val incorporationDate: String,
    @Expose @SerializedName("businessName") val businessName: String,
    @Expose @SerializedName("annualIncome") val annualIncome: String
)
