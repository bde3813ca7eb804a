/*
 * Gson maps a JSON object's msg key onto this one-field class.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @SerializedName("msg") @Expose val msg: String
)
