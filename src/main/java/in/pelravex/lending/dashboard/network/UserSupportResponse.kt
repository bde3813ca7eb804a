/*
 * Holds support contact values and FAQ entries parsed by Gson; every field is nullable, so callers
 * must handle absent keys.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserSupportResponse(
    @SerializedName("supportPhone")
    val supportPhone: String?,
    @SerializedName("supportEmail")
    val supportEmail: String?,
    @SerializedName("supportMissCall")
    val supportMissCall: String?,
    @SerializedName("faqSchema")
    val faqSchema: ArrayList<FaqSchema>?
)
