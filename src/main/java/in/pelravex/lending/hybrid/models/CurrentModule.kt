/*
 * Holds one journey module's texts and state as Gson reads them from the "currentModule" object
 * that CurrentModuleInfo nests.
 */
package `in`.pelravex.lending.hybrid.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentModule(
    @SerializedName("actionText") val actionText: String,
    @SerializedName("description") val description: String,
    @SerializedName("moduleName") val moduleName: String,
    @SerializedName("state") val state: String,
    @SerializedName("title") val title: String
)
