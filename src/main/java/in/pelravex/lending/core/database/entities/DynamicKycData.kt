/*
 * Maps a JSON object by its SerializedName keys to a title, description, consent text, two boolean
 * flags and a list of DynamicKycDocument entries, with no logic of its own.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicKycData(
    @SerializedName("consentText") val consentText: String,
    @SerializedName("description") val description: String,
    @SerializedName("disableAddressPhoto") val disableAddressPhoto: Boolean,
    @SerializedName("documents") val documents: List<DynamicKycDocument>,
    @SerializedName("title") val title: String,
    @SerializedName("showManualReview") val showManualReview: Boolean
)
