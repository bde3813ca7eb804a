/*
 * Holds one bureau score entry from JSON: name, numeric score, risk profile label and a date kept
 * as an unparsed string.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BureauScore(@Expose @SerializedName("name") val name: String,
                       @Expose @SerializedName("score") val score: Int,
                       @Expose @SerializedName("riskProfile") val riskProfile: String,
                       @Expose @SerializedName("date") val date: String)
