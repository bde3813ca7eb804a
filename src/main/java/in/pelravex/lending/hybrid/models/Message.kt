/*
 * Wraps one string that Gson maps to the JSON key "msg".
 */
package `in`.pelravex.lending.hybrid.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @SerializedName("msg")
    val msg: String
)
