/*
 * Holds a step's text, state and module fields, each mapped by Gson to the JSON key of the same
 * name.
 */
package `in`.pelravex.lending.hybrid.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stepper(
    @SerializedName("description")
    val description: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("moduleName")
    val moduleName: String,
    @SerializedName("moduleType")
    val moduleType: String,
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it.
     */
    var amount: Double = -1.0
}
