package `in`.pelravex.lending.kyc.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A state or city to choose from in the address form. */
@Keep
data class DropDownItem(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String
)
