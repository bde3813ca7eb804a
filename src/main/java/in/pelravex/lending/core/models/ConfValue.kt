/*
 * Pairs an integer conf key with a string value read from JSON.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfValue(@SerializedName("conf") val conf: Int,
                     @SerializedName("value") val value: String)
