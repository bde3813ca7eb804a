package `in`.pelravex.lending.gst.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The business details given so far and the business types offered; a field the server leaves
 * out reads as empty.
 */
@Keep
class BusinessInfoDetails(
    @Expose @SerializedName("businessTypes") private val businessTypes: List<String>?,
    @Expose @SerializedName("businessType") private val businessType: String?,
    @Expose @SerializedName("businessPan") private val businessPan: String?,
    @Expose @SerializedName("businessName") private val businessName: String?,
    @Expose @SerializedName("incorporationDate") private val incorporationDate: String?,
    @Expose @SerializedName("annualIncome") private val annualIncome: String?
) {
    /** A new list each call, so the caller may add to it. */
    fun businessTypes(): List<String> = ArrayList(businessTypes.orEmpty())

    fun businessType(): String = businessType.orEmpty()

    fun businessPan(): String = businessPan.orEmpty()

    fun businessName(): String = businessName.orEmpty()

    fun incorporationDate(): String = incorporationDate.orEmpty()

    fun annualIncome(): String = annualIncome.orEmpty()
}
